/*
 * Checks geocode against ShadowGeocoder, which Robolectric puts in place of the platform Geocoder.
 * Each test sets the shadow's answer, calls geocode, then compares the mapped Address list with
 * the arguments and locale the shadow recorded. The shadow keeps that state in its companion
 * object, which outlives each test. Forward lookups are checked through the listener overload and
 * again through the blocking overload once SDK_INT is lowered.
 */
package expo.modules.location.next.geocoding

import android.location.Address as PlatformAddress
import android.os.Build
import android.util.Log
import expo.modules.core.logging.Logger
import expo.modules.location.next.Coordinates
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGeocoder::class])
class GeocodingTest {
  private val context = RuntimeEnvironment.getApplication()
  private val query = GeocodingQuery.ByAddress("Plac Defilad 1, Warszawa")

  /**
   * The shadow's companion state persists between tests, so without this reset a previous test's
   * answer, asked or locale would leak into the next.
   */
  @Before
  fun resetBackend() {
    ShadowGeocoder.present = true
    ShadowGeocoder.answer = { _, _ -> }
    ShadowGeocoder.asked = null
    ShadowGeocoder.locale = null
  }

  @Test
  fun forwardGeocodingMapsAtMostFourUsableResults() = runBlocking<Unit> {
    // Five places are offered, but the shadow hands back at most maxResults, so the fifth never
    // arrives. The second lacks a latitude and is expected to be dropped. The third holds only
    // blank or empty strings and is expected to map to nulls. The first's lines "Plac Defilad 1",
    // " " and "Warszawa" are expected to become "Plac Defilad 1, Warszawa".
    ShadowGeocoder.answerWith(
      place(52.23, 21.01, "Pałac Kultury", "Plac Defilad 1", " ", "Warszawa").apply {
        locality = "Warszawa"
        countryName = "Polska"
        countryCode = "PL"
      },
      place(null, 21.0, "No latitude"),
      place(50.06, 19.94, " ").apply {
        locality = " "
        countryName = ""
        countryCode = " "
      },
      place(51.11, 17.03, "Fourth"),
      place(54.35, 18.65, "Fifth, never asked for")
    )

    val addresses = geocode(context, null, query, null)

    assertEquals(listOf(query.address, 4), ShadowGeocoder.asked)
    assertEquals(
      listOf(
        Address(
          Coordinates(52.23, 21.01),
          "Pałac Kultury",
          "Plac Defilad 1, Warszawa",
          "Warszawa",
          "Polska",
          "PL"
        ),
        Address(Coordinates(50.06, 19.94), null, null, null, null, null),
        Address(Coordinates(51.11, 17.03), "Fourth", null, null, null, null)
      ),
      addresses
    )

    // Below API 33 the same lookup goes through the legacy blocking overload.
    ShadowGeocoder.asked = null
    // S_V2 is below TIRAMISU, so the shadow's listener overload throws NoSuchMethodError, and the
    // same answer must come through the blocking overload.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
    assertEquals(addresses, geocode(context, null, query, null))
    assertEquals(listOf(query.address, 4), ShadowGeocoder.asked)
  }

  @Test
  fun reverseGeocodingAsksForThePoint() = runBlocking<Unit> {
    ShadowGeocoder.answerWith(place(52.23, 21.01, "1", "Marszałkowska 1"))

    val addresses = geocode(
      context,
      null,
      GeocodingQuery.ByCoordinates(Coordinates(latitude = 52.23, longitude = 21.01)),
      null
    )

    assertEquals(listOf(52.23, 21.01, 4), ShadowGeocoder.asked)
    assertEquals(
      listOf(Address(Coordinates(52.23, 21.01), "1", "Marszałkowska 1", null, null, null)),
      addresses
    )
  }

  @Test
  fun failuresBecomeGeocodingExceptionsAndCancellationPassesThrough() {
    ShadowGeocoder.present = false
    assertTrue(failure() is NoGeocodingBackendException)

    ShadowGeocoder.present = true
    // The backend's error message is expected to come back as the message of an IOException,
    // wrapped in GeocodingUnavailableException.
    ShadowGeocoder.answer = { _, listener -> listener.onError("quota exceeded") }
    val unavailable = failure()
    assertTrue(unavailable is GeocodingUnavailableException)
    assertTrue(unavailable.cause is IOException)
    assertEquals("quota exceeded", unavailable.cause?.message)

    val bug = IllegalArgumentException("bad query")
    ShadowGeocoder.answer = { _, _ -> throw bug }
    val failed = failure()
    assertTrue(failed is GeocodingFailedException)
    assertEquals(bug, failed.cause)

    // An answer that never calls the listener leaves geocode suspended. withTimeout cancels it
    // after 100 ms, and the test expects that cancellation to propagate unwrapped.
    ShadowGeocoder.answer = { _, _ -> }
    assertThrows(TimeoutCancellationException::class.java) {
      runBlocking { withTimeout(100) { geocode(context, null, query, null) } }
    }
  }

  @Test
  fun localeTagChoosesTheGeocoderLocaleAndAnUnrecognisedOneIsLogged() {
    ShadowGeocoder.answerWith(place(52.23, 21.01))
    val logger = Logger("GeocodingTest")

    // "12345" is expected to fall back to the default locale and to log exactly one warning
    // quoting the tag.
    assertEquals(1, runBlocking { geocode(context, logger, query, "12345") }.size)
    assertEquals(Locale.getDefault(), ShadowGeocoder.locale)
    val warnings = ShadowLog.getLogsForTag("GeocodingTest")
    assertEquals(1, warnings.size)
    assertEquals(Log.WARN, warnings[0].type)
    assertTrue(warnings[0].msg.contains("'12345'"))

    runBlocking { geocode(context, logger, query, "pl") }
    assertEquals(Locale.forLanguageTag("pl"), ShadowGeocoder.locale)
    // A recognised tag such as "pl" adds no warning, so the count stays at one.
    assertEquals(1, ShadowLog.getLogsForTag("GeocodingTest").size)

    runBlocking { geocode(context, logger, query, null) }
    assertEquals(Locale.getDefault(), ShadowGeocoder.locale)
  }

  private fun failure(): Throwable =
    assertThrows(Exception::class.java) { runBlocking { geocode(context, null, query, null) } }

  /**
   * A null coordinate is simply never set, which leaves that coordinate absent on the platform
   * Address. The address lines are stored from index 0 in the order given.
   */
  private fun place(latitude: Double?, longitude: Double?, name: String? = null, vararg lines: String) =
    PlatformAddress(Locale.US).apply {
      latitude?.let { setLatitude(it) }
      longitude?.let { setLongitude(it) }
      featureName = name
      lines.forEachIndexed { index, line -> setAddressLine(index, line) }
    }
}
