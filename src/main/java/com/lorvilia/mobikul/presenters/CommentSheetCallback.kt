package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.ProductCommentBottomSheet

/**
 * Holds the wishlist comment sheet for its cancel and save buttons.
 */
class CommentSheetCallback(val fragment: ProductCommentBottomSheet)
