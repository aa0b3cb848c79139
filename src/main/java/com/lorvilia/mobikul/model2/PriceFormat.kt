package com.lorvilia.mobikul.model2

/**
 * The store's price format. No member is read yet.
 */
class PriceFormat
