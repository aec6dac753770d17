package expo.modules.location.next

/**
 * A point on Earth, in degrees.
 *
 * @param latitude the latitude in degrees.
 * @param longitude the longitude in degrees.
 */
data class Coordinates(
  val latitude: Double,
  val longitude: Double
)
