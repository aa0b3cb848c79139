/*
 * Declares a class with no constructor parameters, fields or methods.
 */
package com.lorvilia.mobikul.presenters

class EmptyMarkerTwo
