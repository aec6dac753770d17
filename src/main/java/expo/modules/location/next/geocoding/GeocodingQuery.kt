package expo.modules.location.next.geocoding

import expo.modules.location.next.Coordinates

/**
 * A request to resolve an address from coordinates (reverse geocoding) or coordinates from an
 * address (forward geocoding).
 */
sealed interface GeocodingQuery {
  /** Forward geocoding: resolve the results matching [address]. */
  data class ByAddress(val address: String) : GeocodingQuery

  /** Reverse geocoding: resolve the address located at [coordinates]. */
  data class ByCoordinates(val coordinates: Coordinates) : GeocodingQuery
}
