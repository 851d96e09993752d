/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package com.jd.battery.album;

public interface AlbumItemMarker {
}
