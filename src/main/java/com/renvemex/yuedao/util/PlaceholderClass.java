/*
 * An empty package-private class with no fields or methods.
 */
package com.renvemex.yuedao.util;

@SuppressWarnings("ALL")
class PlaceholderClass {
}
