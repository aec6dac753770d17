package expo.modules.location.next.geocoding

import android.content.Context
import android.location.Geocoder
import android.os.Build
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the platform's geocoding backend: [geocode] creates its [Geocoder] itself, so the
 * tests set the backend's answer here and read back what it was asked.
 */
@Implements(Geocoder::class)
class ShadowGeocoder {
  @Implementation
  fun __constructor__(context: Context, locale: Locale) {
    ShadowGeocoder.locale = locale
  }

  @Implementation
  fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
    // Below API 33 the platform has no listener overloads.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      throw NoSuchMethodError("getFromLocationName")
    }
    asked = listOf(locationName, maxResults)
    answer(maxResults, listener)
  }

  @Implementation
  fun getFromLocationName(locationName: String, maxResults: Int): List<android.location.Address> {
    asked = listOf(locationName, maxResults)
    var found = emptyList<android.location.Address>()
    answer(maxResults, Geocoder.GeocodeListener { found = it })
    return found
  }

  @Implementation
  fun getFromLocation(
    latitude: Double,
    longitude: Double,
    maxResults: Int,
    listener: Geocoder.GeocodeListener
  ) {
    asked = listOf(latitude, longitude, maxResults)
    answer(maxResults, listener)
  }

  companion object {
    /** What [Geocoder.isPresent] returns. */
    var present = true

    /** How the backend answers a lookup of at most `maxResults` results. */
    var answer: (Int, Geocoder.GeocodeListener) -> Unit = { _, _ -> }

    /** The last lookup's arguments, without its listener. */
    var asked: List<Any>? = null

    /** The locale the last [Geocoder] was created with. */
    var locale: Locale? = null

    @JvmStatic
    @Implementation
    fun isPresent(): Boolean = present

    /** Makes the backend answer with [places], at most as many as it is asked for. */
    fun answerWith(vararg places: android.location.Address) {
      answer = { maxResults, listener -> listener.onGeocode(places.take(maxResults).toMutableList()) }
    }
  }
}
