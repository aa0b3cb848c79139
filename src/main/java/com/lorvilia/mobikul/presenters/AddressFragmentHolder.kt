/*
 * Wraps an InvoicesFragment, exposed to Java as a public field.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.InvoicesFragment

class AddressFragmentHolder(@JvmField val fragment: InvoicesFragment)
