/*
 * Holds a CartFragment2 in a reassignable field exposed directly to Java.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.CartFragment2

class ProductFragmentHolder(@JvmField var fragment: CartFragment2)
