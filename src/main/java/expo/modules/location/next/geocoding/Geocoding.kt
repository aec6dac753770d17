package expo.modules.location.next.geocoding

import android.content.Context
import android.location.Geocoder
import android.location.Address as PlatformAddress
import android.os.Build
import expo.modules.core.logging.Logger
import expo.modules.location.next.Coordinates
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Maximum number of results the platform [Geocoder] is asked to return. */
private const val MAX_GEOCODING_RESULTS = 4

/**
 * Resolves a [GeocodingQuery] using the platform [Geocoder].
 *
 * @param context used to create the underlying [Geocoder].
 * @param logger used to warn about an unrecognized [locale].
 * @param query what to search for — an address or coordinates.
 * @param locale optional language tag (for example `"pl"` or `"en-US"`) passed to the
 * [Geocoder]; `null` falls back to the device default locale.
 */
suspend fun geocode(
  context: Context,
  logger: Logger?,
  query: GeocodingQuery,
  locale: String?
): List<Address> {
  if (!Geocoder.isPresent()) {
    throw NoGeocodingBackendException()
  }
  val resolvedLocale = resolveLocale(locale, logger)

  // CancellationException extends IllegalStateException, which is a RuntimeException. It must be
  // caught before the RuntimeException branch, or cancellation would be wrapped as
  // GeocodingFailedException.
  val addresses = try {
    val geocoder = Geocoder(context, resolvedLocale)
    findAddresses(geocoder, query)
  } catch (cancellation: CancellationException) {
    // Cancellation is propagated as-is instead of being reported as a failure.
    throw cancellation
  } catch (cause: IOException) {
    throw GeocodingUnavailableException(cause)
  } catch (exception: RuntimeException) {
    throw GeocodingFailedException(exception)
  }
  // The platform is asked for at most MAX_GEOCODING_RESULTS (4) results, so at most four addresses
  // are returned. Fewer remain when some lack coordinates.
  return addresses.mapNotNull { it.toExpoAddress() }
}

/**
 * Runs the raw platform lookup through the listener-based overloads on API 33+, and through the
 * legacy blocking ones below that, where the listener overloads do not exist.
 */
private suspend fun findAddresses(
  geocoder: Geocoder,
  query: GeocodingQuery
): List<PlatformAddress> {
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
    return findAddressesLegacy(geocoder, query)
  }
  return findAddressesModern(geocoder, query)
}

/**
 * API 33+ lookup. Suspends on the geocoder's [Geocoder.GeocodeListener] until the results arrive
 * (or the backend errors) and supports cooperative cancellation.
 */
private suspend fun findAddressesModern(
  geocoder: Geocoder,
  query: GeocodingQuery
): List<PlatformAddress> = suspendCancellableCoroutine { continuation ->
  val listener = object : Geocoder.GeocodeListener {
    // An empty list is a valid outcome and resumes normally, not as an error.
    override fun onGeocode(addresses: MutableList<PlatformAddress>) {
      continuation.resume(addresses)
    }

    override fun onError(errorMessage: String?) {
      // Backend errors become IOException so that geocode reports them as
      // GeocodingUnavailableException. A null message gives an IOException with a null message.
      continuation.resumeWithException(IOException(errorMessage))
    }
  }
  // The when is exhaustive over the sealed GeocodingQuery, so adding a query type forces a new
  // branch here.
  when (query) {
    is GeocodingQuery.ByAddress -> geocoder.getFromLocationName(
      query.address,
      MAX_GEOCODING_RESULTS,
      listener
    )
    is GeocodingQuery.ByCoordinates -> geocoder.getFromLocation(
      query.coordinates.latitude,
      query.coordinates.longitude,
      MAX_GEOCODING_RESULTS,
      listener
    )
  }
}

/**
 * Legacy blocking lookup, run on [Dispatchers.IO].
 */
@Suppress("DEPRECATION")
private suspend fun findAddressesLegacy(
  geocoder: Geocoder,
  query: GeocodingQuery
): List<PlatformAddress> = withContext(Dispatchers.IO) {
  when (query) {
    is GeocodingQuery.ByAddress -> geocoder.getFromLocationName(
      query.address,
      MAX_GEOCODING_RESULTS
    ).orEmpty()
    is GeocodingQuery.ByCoordinates -> geocoder.getFromLocation(
      query.coordinates.latitude,
      query.coordinates.longitude,
      MAX_GEOCODING_RESULTS
    ).orEmpty()
  }
}

/** Maps a platform [PlatformAddress] to the public [Address], or `null` when unusable. */
private fun PlatformAddress.toExpoAddress(): Address? {
  // Results without both coordinates are dropped, so the returned list can be shorter than the
  // platform's list, down to empty.
  if (!hasLatitude() || !hasLongitude()) {
    return null
  }
  return Address(
    coordinates = Coordinates(latitude = latitude, longitude = longitude),
    name = featureName?.takeIf { it.isNotBlank() },
    formattedAddress = formattedAddressOrNull(),
    locality = locality?.takeIf { it.isNotBlank() },
    country = countryName?.takeIf { it.isNotBlank() },
    isoCountryCode = countryCode?.takeIf { it.isNotBlank() }
  )
}

/** Joins all non-blank address lines into a single display string, or `null` when empty. */
private fun PlatformAddress.formattedAddressOrNull(): String? = (0..maxAddressLineIndex)
  .mapNotNull { getAddressLine(it) }
  .filter { it.isNotBlank() }
  .joinToString(separator = ", ")
  .takeIf { it.isNotBlank() }

/**
 * Resolves the locale passed to the [Geocoder].
 *
 * A `null` [locale] maps to the device default locale. A recognized tag maps to that locale.
 * A tag that yields an empty language falls back to the device default locale with a warning.
 */
private fun resolveLocale(locale: String?, logger: Logger?): Locale {
  if (locale == null) {
    return Locale.getDefault()
  }
  val parsed = Locale.forLanguageTag(locale)
  // forLanguageTag does not throw on ill-formed input. It yields a locale with an empty language
  // instead. For example, "en-US" gives language "en", but a malformed tag gives "".
  if (parsed.language.isEmpty()) {
    logger?.warn("[expo-location] Unrecognized locale '$locale', the device locale will be used instead.")
    return Locale.getDefault()
  }
  return parsed
}
