package expo.modules.location.next.geocoding

/** Thrown by [geocode] when the device has no geocoding backend. */
class NoGeocodingBackendException :
  Exception("No geocoding backend is available on this device.")

/** Thrown by [geocode] when the geocoding backend reports an error, such as a network failure. */
class GeocodingUnavailableException(cause: Throwable) :
  Exception("The geocoding service is unavailable.", cause)

/** Thrown by [geocode] when the lookup fails unexpectedly. */
class GeocodingFailedException(cause: Throwable) :
  Exception("Geocoding failed.", cause)
