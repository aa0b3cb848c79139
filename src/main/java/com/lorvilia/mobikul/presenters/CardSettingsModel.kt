package com.lorvilia.mobikul.presenters

import android.content.Context
import com.lorvilia.mobikul.fragments.ProductCreateReviewBottomSheet
import com.lorvilia.mobikul.model.BaseResponse

/** Handler of the write-a-review sheet, which closes once the review is accepted. */
class CardSettingsModel(val mFragmentContext: ProductCreateReviewBottomSheet) {

    class ReviewSubscriber(settings: CardSettingsModel, context: Context) : ResultObserver<BaseResponse>(context,
        { settings.mFragmentContext.mContentViewBinding.setLoading(false) }, { settings.mFragmentContext.close(false) })
}
