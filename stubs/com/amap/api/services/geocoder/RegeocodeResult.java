/* Stand-in for the Amap search SDK: the answer of a reverse geocode search (none is made here). */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
