package expo.modules.location.next.geocoding

import expo.modules.location.next.Coordinates

/**
 * A place returned by [geocode].
 *
 * @param coordinates where the place lies.
 * @param name the place's name, such as a building or a street number.
 * @param formattedAddress the non-blank address lines joined with ", ".
 * @param locality the city or town.
 * @param country the country's name.
 * @param isoCountryCode the ISO 3166-1 alpha-2 country code, such as `"PL"`.
 */
data class Address(
  val coordinates: Coordinates,
  val name: String?,
  val formattedAddress: String?,
  val locality: String?,
  val country: String?,
  val isoCountryCode: String?
)
