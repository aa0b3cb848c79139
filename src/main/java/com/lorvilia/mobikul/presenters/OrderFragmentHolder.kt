/*
 * Holds an InvoiceFragment in a property that can be reassigned later.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.InvoiceFragment

class OrderFragmentHolder(var fragment: InvoiceFragment)
