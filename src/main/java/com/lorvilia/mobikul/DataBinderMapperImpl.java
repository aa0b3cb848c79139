/*
 * Resolves inflated Android layouts to their generated AndroidX data-binding classes. A layout
 * resource id is first translated through a sparse table into a compact internal number from 1 to
 * 138. That number picks a block of fifty, then a single case. The case checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching ViewDataBinding
 * subclass. A second table, filled lazily inside a nested holder class, goes the other way, from
 * tag string to layout resource id. Both tables and the switch list the same 138 layouts, so
 * lookups in either direction agree.
 */
package com.lorvilia.mobikul;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.databinding.AddRemoveBinding;
import com.lorvilia.mobikul.databinding.AddEditAddressBinding;
import com.lorvilia.mobikul.databinding.AddressFormBinding3;
import com.lorvilia.mobikul.databinding.AddressItemBinding;
import com.lorvilia.mobikul.databinding.AddressItemBinding2;
import com.lorvilia.mobikul.databinding.AddressDetailsBinding;
import com.lorvilia.mobikul.databinding.AddressSelectBindingImpl;
import com.lorvilia.mobikul.databinding.AdvanceSearchBindingImpl;
import com.lorvilia.mobikul.databinding.ActivityDeliveryChatBinding;
import com.lorvilia.mobikul.databinding.AnimatedMessageBinding;
import com.lorvilia.mobikul.databinding.ArrowItemBinding;
import com.lorvilia.mobikul.databinding.BillingAddressBindingImpl;
import com.lorvilia.mobikul.databinding.BundleOptionQtyBindingImpl;
import com.lorvilia.mobikul.databinding.BundleOptionRadioBindingImpl;
import com.lorvilia.mobikul.databinding.CameraPreviewBinding;
import com.lorvilia.mobikul.databinding.CartBinding;
import com.lorvilia.mobikul.databinding.CartBindingImpl;
import com.lorvilia.mobikul.databinding.CartItemBinding;
import com.lorvilia.mobikul.databinding.CartItemBinding2;
import com.lorvilia.mobikul.databinding.CatalogCarouselBinding;
import com.lorvilia.mobikul.databinding.CatalogProductListBinding;
import com.lorvilia.mobikul.databinding.CategoryBinding;
import com.lorvilia.mobikul.databinding.CategoryItemBinding;
import com.lorvilia.mobikul.databinding.CheckoutAddressBindingImpl;
import com.lorvilia.mobikul.databinding.CheckoutFragmentBinding;
import com.lorvilia.mobikul.databinding.CheckoutItemBinding;
import com.lorvilia.mobikul.databinding.CheckoutProgressBinding;
import com.lorvilia.mobikul.databinding.CmsPageItemBinding;
import com.lorvilia.mobikul.databinding.CompareAttributesBinding;
import com.lorvilia.mobikul.databinding.ContactFormBindingImpl;
import com.lorvilia.mobikul.databinding.ContactUsBinding;
import com.lorvilia.mobikul.databinding.CarouselBinding;
import com.lorvilia.mobikul.databinding.CurrencyItemBinding;
import com.lorvilia.mobikul.databinding.CurrencyListBinding;
import com.lorvilia.mobikul.databinding.CustomerEditBinding;
import com.lorvilia.mobikul.databinding.DashboardBinding2;
import com.lorvilia.mobikul.databinding.DownloadableProductBinding;
import com.lorvilia.mobikul.databinding.EstimateMapBindingImpl;
import com.lorvilia.mobikul.databinding.FilterBinding;
import com.lorvilia.mobikul.databinding.FilterItemBinding;
import com.lorvilia.mobikul.databinding.ForgotPasswordBinding;
import com.lorvilia.mobikul.databinding.FragmentSettingsBinding;
import com.lorvilia.mobikul.databinding.FrameLayoutBinding;
import com.lorvilia.mobikul.databinding.GuestCheckoutBinding;
import com.lorvilia.mobikul.databinding.GuestOrderFormBinding;
import com.lorvilia.mobikul.databinding.HomeMenuItemBinding;
import com.lorvilia.mobikul.databinding.ImageBinding;
import com.lorvilia.mobikul.databinding.ImageItemBindingImpl;
import com.lorvilia.mobikul.databinding.ImageRowBinding;
import com.lorvilia.mobikul.databinding.InvoiceButtonBinding;
import com.lorvilia.mobikul.databinding.ItemActionListenersBinding;
import com.lorvilia.mobikul.databinding.ItemDetailsRowBinding;
import com.lorvilia.mobikul.databinding.LoginFragmentBinding;
import com.lorvilia.mobikul.databinding.LoginPromptBinding;
import com.lorvilia.mobikul.databinding.LottieLoaderBinding;
import com.lorvilia.mobikul.databinding.MainDrawerBindingImpl;
import com.lorvilia.mobikul.databinding.MessageItemBindingImpl;
import com.lorvilia.mobikul.databinding.NavDrawerBinding;
import com.lorvilia.mobikul.databinding.NotificationItemBinding;
import com.lorvilia.mobikul.databinding.NotificationsBindingImpl;
import com.lorvilia.mobikul.databinding.OptionTableBinding;
import com.lorvilia.mobikul.databinding.OrderDetailsBinding;
import com.lorvilia.mobikul.databinding.OrderDetailsBinding2;
import com.lorvilia.mobikul.databinding.OrderItemBinding;
import com.lorvilia.mobikul.databinding.OrderItemsBindingImpl;
import com.lorvilia.mobikul.databinding.OrderListBinding;
import com.lorvilia.mobikul.databinding.OrderPlacedBinding;
import com.lorvilia.mobikul.databinding.OrderRefundsBinding;
import com.lorvilia.mobikul.databinding.OrderShipmentsBinding;
import com.lorvilia.mobikul.databinding.OrderSummaryBinding;
import com.lorvilia.mobikul.databinding.OrderTotalsBinding;
import com.lorvilia.mobikul.databinding.OrderTrackingBindingImpl;
import com.lorvilia.mobikul.databinding.OrdersBinding2;
import com.lorvilia.mobikul.databinding.OrdersBindingImpl;
import com.lorvilia.mobikul.databinding.PaymentWebviewBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.databinding.ProductCardBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCarouselBinding;
import com.lorvilia.mobikul.databinding.ProductCarouselBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCompareItemBinding;
import com.lorvilia.mobikul.databinding.ProductCreateReviewBinding;
import com.lorvilia.mobikul.databinding.ProductDetailBinding;
import com.lorvilia.mobikul.databinding.ProductDetailBinding4;
import com.lorvilia.mobikul.databinding.ProductDetailBindingImpl;
import com.lorvilia.mobikul.databinding.ProductDetailsItemBinding;
import com.lorvilia.mobikul.databinding.ProductGalleryBindingImpl;
import com.lorvilia.mobikul.databinding.ProductGridItemBinding;
import com.lorvilia.mobikul.databinding.ProductImageCardBinding;
import com.lorvilia.mobikul.databinding.ProductImageItemBinding;
import com.lorvilia.mobikul.databinding.ProductImageItemBinding2;
import com.lorvilia.mobikul.databinding.ProductItemBinding;
import com.lorvilia.mobikul.databinding.ProductItemBinding2;
import com.lorvilia.mobikul.databinding.ProductMediaItemBinding;
import com.lorvilia.mobikul.databinding.ProductOptionBinding;
import com.lorvilia.mobikul.databinding.ProductRatingBinding;
import com.lorvilia.mobikul.databinding.ProductTagBinding;
import com.lorvilia.mobikul.databinding.ProductAddToCartBinding;
import com.lorvilia.mobikul.databinding.ProductsSectionBinding;
import com.lorvilia.mobikul.databinding.ProgressStateBinding;
import com.lorvilia.mobikul.databinding.QtyEditBindingImpl;
import com.lorvilia.mobikul.databinding.RatingBarBinding;
import com.lorvilia.mobikul.databinding.RecyclerListBindingImpl;
import com.lorvilia.mobikul.databinding.ReviewListBinding;
import com.lorvilia.mobikul.databinding.ReviewListBinding2;
import com.lorvilia.mobikul.databinding.ReviewListItemBinding;
import com.lorvilia.mobikul.databinding.ReviewRatingBinding;
import com.lorvilia.mobikul.databinding.ReviewSummaryBinding;
import com.lorvilia.mobikul.databinding.SearchBinding;
import com.lorvilia.mobikul.databinding.SearchFragmentBinding;
import com.lorvilia.mobikul.databinding.SearchOptionsBinding;
import com.lorvilia.mobikul.databinding.SearchTermBinding;
import com.lorvilia.mobikul.databinding.SearchTermsBinding;
import com.lorvilia.mobikul.databinding.SelectableItemBinding;
import com.lorvilia.mobikul.databinding.ShipmentItemBinding;
import com.lorvilia.mobikul.databinding.SignUpFormBinding;
import com.lorvilia.mobikul.databinding.SimpleTextItemBinding;
import com.lorvilia.mobikul.databinding.SliderBindingImpl;
import com.lorvilia.mobikul.databinding.SocialLoginBindingImpl;
import com.lorvilia.mobikul.databinding.SortRadioBinding;
import com.lorvilia.mobikul.databinding.StoreListBinding;
import com.lorvilia.mobikul.databinding.StoresListBindingImpl;
import com.lorvilia.mobikul.databinding.SubCategoryBinding;
import com.lorvilia.mobikul.databinding.TableDetailsBinding;
import com.lorvilia.mobikul.databinding.TableRowBinding;
import com.lorvilia.mobikul.databinding.TitleBinding2;
import com.lorvilia.mobikul.databinding.TrackingDetailsBindingImpl;
import com.lorvilia.mobikul.databinding.UserMenuBinding;
import com.lorvilia.mobikul.databinding.ValueItemBinding;
import com.lorvilia.mobikul.databinding.WebPageProgressBinding;
import com.lorvilia.mobikul.databinding.WebViewBinding3;
import com.lorvilia.mobikul.databinding.WebViewBinding4;
import com.lorvilia.mobikul.databinding.WebViewBindingImpl;
import com.lorvilia.mobikul.databinding.WebsitesBindingImpl;
import com.lorvilia.mobikul.databinding.WishListBindingImpl;
import com.lorvilia.mobikul.databinding.WishlistCommentBinding;
import com.lorvilia.mobikul.databinding.WishlistItemBinding;
import com.lorvilia.mobikul.databinding.WebsiteItemBinding;
import com.lorvilia.mobikul.databinding.ZoomImageItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Final subclass of the library's DataBinderMapper. It keeps no instance fields and answers every
 * call from the two static tables, so separate instances behave identically. Its three answers are
 * a binding for a view, a layout id for a tag string, and the list of further mappers. They
 * connect through the R.layout resource id: getLayoutId produces one, and getDataBinder consumes
 * one.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout resource id to the internal number that the switch in getDataBinder
     * selects on. SparseIntArray.get returns 0 for an absent key, which is why the internal
     * numbers start at 1: a 0 result means the layout has no binding in this mapper. The initial
     * capacity of 138 is at least the number of put calls in the static block below, so filling it
     * needs no array growth.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(138);

    static {
        // Internal numbers are assigned consecutively, 1 for the first entry through 138 for the
        // last, in alphabetical order of layout name. Each number needs a case in getDataBinder
        // inside the block that (number - 1) / 50 selects. That case's tag string must name the
        // same layout given to put here, or a view would be checked against the wrong tag.
        layoutIds.put(R.layout.activity_account_info, 1);
        layoutIds.put(R.layout.activity_add_edit_address, 2);
        layoutIds.put(R.layout.activity_address_book, 3);
        layoutIds.put(R.layout.activity_advanced_search, 4);
        layoutIds.put(R.layout.activity_ar, 5);
        layoutIds.put(R.layout.activity_camera_with_image, 6);
        layoutIds.put(R.layout.activity_catalog, 7);
        layoutIds.put(R.layout.activity_checkout, 8);
        layoutIds.put(R.layout.activity_cms_page, 9);
        layoutIds.put(R.layout.activity_compare_products, 10);
        layoutIds.put(R.layout.activity_contact_us, 11);
        layoutIds.put(R.layout.activity_dashboard, 12);
        layoutIds.put(R.layout.activity_delivery_chat, 13);
        layoutIds.put(R.layout.activity_full_screen_image_scroll, 14);
        // Number 15 falls in block (15 - 1) / 50 = 14 / 50 = 0 of the dispatch. The case there
        // expects the tag "layout/activity_home_0" and constructs MainDrawerBindingImpl.
        layoutIds.put(R.layout.activity_home, 15);
        layoutIds.put(R.layout.activity_login_and_sign_up, 16);
        layoutIds.put(R.layout.activity_media_player_webview, 17);
        layoutIds.put(R.layout.activity_my_downloadable_products, 18);
        layoutIds.put(R.layout.activity_my_orders, 19);
        layoutIds.put(R.layout.activity_my_review_list, 20);
        layoutIds.put(R.layout.activity_my_wishlist, 21);
        layoutIds.put(R.layout.activity_order_details, 22);
        layoutIds.put(R.layout.activity_order_placed, 23);
        layoutIds.put(R.layout.activity_orders_and_returns, 24);
        layoutIds.put(R.layout.activity_other_notification, 25);
        layoutIds.put(R.layout.activity_product_details, 26);
        layoutIds.put(R.layout.activity_review_details, 27);
        layoutIds.put(R.layout.activity_search_terms, 28);
        layoutIds.put(R.layout.activity_splash_screen, 29);
        layoutIds.put(R.layout.activity_sub_category, 30);
        layoutIds.put(R.layout.activity_web_payment, 31);
        layoutIds.put(R.layout.activity_wish_list_sharing, 32);
        layoutIds.put(R.layout.bundle_option_drop_down_layout, 33);
        layoutIds.put(R.layout.bundle_option_radio_layout, 34);
        layoutIds.put(R.layout.delivery_chat_message, 35);
        layoutIds.put(R.layout.dialog_enter_qty, 36);
        layoutIds.put(R.layout.fragment_address_list, 37);
        layoutIds.put(R.layout.fragment_camera_search_choice_dialog, 38);
        layoutIds.put(R.layout.fragment_cart_bottom_sheet, 39);
        layoutIds.put(R.layout.fragment_currency_bottom_sheet, 40);
        layoutIds.put(R.layout.fragment_dashboard_addresses, 41);
        layoutIds.put(R.layout.fragment_dashboard_recent_orders, 42);
        layoutIds.put(R.layout.fragment_dashboard_reviews, 43);
        // Number 44 falls in block 43 / 50 = 0, where its case accepts only
        // "layout/fragment_empty_0" and builds AnimatedMessageBinding.
        layoutIds.put(R.layout.fragment_empty, 44);
        layoutIds.put(R.layout.fragment_filter_bottom_sheet, 45);
        layoutIds.put(R.layout.fragment_forgot_password_dialog, 46);
        layoutIds.put(R.layout.fragment_full_image_dialog, 47);
        layoutIds.put(R.layout.fragment_invoices, 48);
        layoutIds.put(R.layout.fragment_item_ordered, 49);
        // Number 50 is the last one in block 0, because (50 - 1) / 50 = 49 / 50 = 0. Without the
        // subtraction, 50 / 50 would be 1, and this layout would be searched for in block 1, where
        // it has no case.
        layoutIds.put(R.layout.fragment_language_bottom_sheet, 50);
        // Number 51 opens block 1, since (51 - 1) / 50 = 1. A layout added later needs a fresh
        // number, a case in the block that number divides into, and a matching tag key in
        // InnerLayoutIdLookup.
        layoutIds.put(R.layout.fragment_login_bottom_sheet, 51);
        layoutIds.put(R.layout.fragment_nav_drawer_start, 52);
        layoutIds.put(R.layout.fragment_notification_bottom_sheet, 53);
        layoutIds.put(R.layout.fragment_order_invoice_details_bottom_sheet, 54);
        layoutIds.put(R.layout.fragment_order_item_list_bottom_sheet, 55);
        layoutIds.put(R.layout.fragment_order_shipment_details_bottom_sheet, 56);
        layoutIds.put(R.layout.fragment_payment_info, 57);
        layoutIds.put(R.layout.fragment_proceed_checkout_bottom_sheet, 58);
        layoutIds.put(R.layout.fragment_product_comment_bottom_sheet, 59);
        layoutIds.put(R.layout.fragment_product_create_review_bottom_sheet, 60);
        layoutIds.put(R.layout.fragment_product_options_bottom_sheet, 61);
        layoutIds.put(R.layout.fragment_product_review_list, 62);
        layoutIds.put(R.layout.fragment_refunds, 63);
        layoutIds.put(R.layout.fragment_settings_bottom_sheet, 64);
        layoutIds.put(R.layout.fragment_shipments, 65);
        layoutIds.put(R.layout.fragment_shipping_info, 66);
        layoutIds.put(R.layout.fragment_signup_bottom_sheet, 67);
        layoutIds.put(R.layout.fragment_sort_bottom_sheet, 68);
        layoutIds.put(R.layout.fragment_track_delivery_boy, 69);
        layoutIds.put(R.layout.fragment_track_shipment_dialog, 70);
        layoutIds.put(R.layout.fragment_website_bottom_sheet, 71);
        layoutIds.put(R.layout.image_carousel_layout, 72);
        layoutIds.put(R.layout.item_additional_address, 73);
        layoutIds.put(R.layout.item_attribute_swatch, 74);
        layoutIds.put(R.layout.item_cart_item_list, 75);
        layoutIds.put(R.layout.item_catalog_product_grid, 76);
        layoutIds.put(R.layout.item_catalog_product_list, 77);
        layoutIds.put(R.layout.item_catalog_selected_filter, 78);
        layoutIds.put(R.layout.item_category_banner_view_pager, 79);
        layoutIds.put(R.layout.item_checkout_address, 80);
        layoutIds.put(R.layout.item_checkout_payment_address, 81);
        layoutIds.put(R.layout.item_checkout_shipping_method, 82);
        layoutIds.put(R.layout.item_compare_product_view, 83);
        layoutIds.put(R.layout.item_compare_products_add_to_cart, 84);
        layoutIds.put(R.layout.item_compare_products_attribute, 85);
        layoutIds.put(R.layout.item_compare_products_attribute_value, 86);
        layoutIds.put(R.layout.item_criteria_data, 87);
        layoutIds.put(R.layout.item_featured_category, 88);
        layoutIds.put(R.layout.item_home_banner_view_pager, 89);
        layoutIds.put(R.layout.item_horizontal_scroller_product_view, 90);
        layoutIds.put(R.layout.item_my_downloadable_products, 91);
        layoutIds.put(R.layout.item_my_orders, 92);
        layoutIds.put(R.layout.item_my_reviews_list, 93);
        layoutIds.put(R.layout.item_my_wish_list, 94);
        layoutIds.put(R.layout.item_nav_drawer_account, 95);
        layoutIds.put(R.layout.item_nav_drawer_category, 96);
        layoutIds.put(R.layout.item_nav_drawer_cms, 97);
        layoutIds.put(R.layout.item_nav_drawer_currencies, 98);
        layoutIds.put(R.layout.item_nav_drawer_extras, 99);
        // Number 100 is the last in block 1, since 99 / 50 = 1 under integer division.
        layoutIds.put(R.layout.item_nav_drawer_preferences, 100);
        // Number 101 opens block 2, since (101 - 1) / 50 = 100 / 50 = 2.
        layoutIds.put(R.layout.item_nav_drawer_stores, 101);
        layoutIds.put(R.layout.item_nav_drawer_websites, 102);
        layoutIds.put(R.layout.item_notification_list, 103);
        layoutIds.put(R.layout.item_offer_banners_rv, 104);
        layoutIds.put(R.layout.item_order_invoice_items, 105);
        layoutIds.put(R.layout.item_order_invoices, 106);
        layoutIds.put(R.layout.item_order_items, 107);
        layoutIds.put(R.layout.item_order_items_for_review, 108);
        layoutIds.put(R.layout.item_order_product_review, 109);
        layoutIds.put(R.layout.item_order_refunds, 110);
        layoutIds.put(R.layout.item_order_shipment_items, 111);
        layoutIds.put(R.layout.item_order_shipments, 112);
        layoutIds.put(R.layout.item_order_totals, 113);
        layoutIds.put(R.layout.item_price_details, 114);
        layoutIds.put(R.layout.item_product_additional_info, 115);
        layoutIds.put(R.layout.item_product_create_review_rating, 116);
        layoutIds.put(R.layout.item_product_grid_view, 117);
        layoutIds.put(R.layout.item_product_page_view_pager, 118);
        layoutIds.put(R.layout.item_product_review, 119);
        layoutIds.put(R.layout.item_product_small_image_view, 120);
        layoutIds.put(R.layout.item_rating_data, 121);
        layoutIds.put(R.layout.item_recent_searches, 122);
        layoutIds.put(R.layout.item_related_product, 123);
        layoutIds.put(R.layout.item_search_suggestion_products, 124);
        layoutIds.put(R.layout.item_search_suggestion_tags, 125);
        layoutIds.put(R.layout.item_search_term, 126);
        layoutIds.put(R.layout.item_search_view_category, 127);
        layoutIds.put(R.layout.item_shipment_tracking_details, 128);
        layoutIds.put(R.layout.item_sub_categories, 129);
        layoutIds.put(R.layout.item_tier_price, 130);
        layoutIds.put(R.layout.item_user_menu, 131);
        layoutIds.put(R.layout.material_search_view, 132);
        layoutIds.put(R.layout.product_carousel_first_layout, 133);
        layoutIds.put(R.layout.product_carousel_fourth_layout, 134);
        layoutIds.put(R.layout.product_carousel_second_layout, 135);
        layoutIds.put(R.layout.product_carousel_third_layout, 136);
        layoutIds.put(R.layout.qty_popup_menu, 137);
        // Number 138 still lands in block 2, because 137 / 50 = 2 after integer division drops the
        // remainder of 37. Block 2 is therefore only partly filled, holding the 38 numbers from
        // 101 to 138. A number from 151 upward would select block 3, which has no case and would
        // end in the final null return.
        layoutIds.put(R.layout.wish_list_popup_menu, 138);
    }

    /**
     * Builds the binding for one inflated root view. The layoutId argument is an R.layout resource
     * id, not an internal number, and is translated through layoutIds before anything else. The
     * method returns null when the layout is not listed. It throws RuntimeException when a listed
     * layout's view has no tag, and IllegalArgumentException when the tag names something other
     * than the expected layout variant. Otherwise it returns a newly constructed binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // Any resource id that was never put into layoutIds yields 0 here. The check below then
        // skips all tag handling, and the method returns null for it without throwing.
        int tempLayoutId = layoutIds.get(layoutId);
        // Only numbers above 0 are ever stored, so this single comparison separates listed layouts
        // from unlisted ones.
        if (tempLayoutId > 0) {
            // The tag is read only after the layout is known to be listed. An untagged view whose
            // layout is not in the table therefore still gets null rather than an exception.
            Object tag = view.getTag();
            if (tag == null) {
                // A listed layout whose root view carries no tag cannot be compared against any
                // expected tag string. This path fails with an unchecked RuntimeException instead
                // of returning null, so the problem surfaces at the call site.
                throw new RuntimeException("view must have a tag");
            } else {
                    // Layouts are dispatched in blocks of 50 internal ids.
                    switch((tempLayoutId - 1) / 50) {
                        // Block 0 covers internal numbers 1 to 50. For example, activity_checkout
                        // was registered as 8, and (8 - 1) / 50 = 0, so its case is found in this
                        // inner switch.
                        case 0  :
                            // The inner switch selects on the full internal number, not an offset
                            // within the block, so its case labels are the same values that the
                            // static block put into layoutIds.
                            switch(tempLayoutId) {
                                // Number 1 is registered for activity_account_info. A view whose
                                // tag equals "layout/activity_account_info_0" gets a
                                // CustomerEditBinding. Any other tag value reaches the throw at
                                // the end of this case.
                                case  1 : {
                                    // The comparison is written literal-first, so a tag of any
                                    // non-String type simply makes equals return false and reaches
                                    // the throw below, rather than raising ClassCastException or
                                    // NullPointerException.
                                    if ("layout/activity_account_info_0".equals(tag)) {
                                        // No instance is cached, so each call for the same view
                                        // constructs a new binding object from the component and
                                        // the tagged root view.
                                        return new CustomerEditBinding(component, view);
                                    }
                                    // A tag that exists but names another layout or variant is
                                    // rejected with an unchecked IllegalArgumentException. The
                                    // layout name in the message is fixed text, while the tag part
                                    // goes through string concatenation, which prints any
                                    // non-String tag by its toString.
                                    throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
                                }
                                // Number 2, activity_add_edit_address, lands in block 1 / 50 = 0
                                // and accepts only "layout/activity_add_edit_address_0". That same
                                // string is the key stored for this layout in InnerLayoutIdLookup,
                                // so getLayoutId on it returns the resource id that leads back to
                                // this case.
                                case  2 : {
                                    if ("layout/activity_add_edit_address_0".equals(tag)) {
                                        return new AddressFormBinding3(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_add_edit_address is invalid. Received: " + tag);
                                }
                                case  3 : {
                                    if ("layout/activity_address_book_0".equals(tag)) {
                                        return new ProgressStateBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
                                }
                                case  4 : {
                                    if ("layout/activity_advanced_search_0".equals(tag)) {
                                        return new AdvanceSearchBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_advanced_search is invalid. Received: " + tag);
                                }
                                // Number 5 is activity_ar, in block 4 / 50 = 0. It yields a
                                // FrameLayoutBinding for its _0 tag. A tag with any other suffix,
                                // such as "layout/activity_ar_1", is not accepted and ends in the
                                // exception below.
                                case  5 : {
                                    if ("layout/activity_ar_0".equals(tag)) {
                                        return new FrameLayoutBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
                                }
                                case  6 : {
                                    if ("layout/activity_camera_with_image_0".equals(tag)) {
                                        return new CameraPreviewBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_camera_with_image is invalid. Received: " + tag);
                                }
                                case  7 : {
                                    if ("layout/activity_catalog_0".equals(tag)) {
                                        return new CatalogProductListBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_catalog is invalid. Received: " + tag);
                                }
                                case  8 : {
                                    if ("layout/activity_checkout_0".equals(tag)) {
                                        return new CheckoutProgressBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                                }
                                // Number 9, activity_cms_page, builds WebViewBinding4. Block 0 is
                                // chosen because 8 / 50 = 0.
                                case  9 : {
                                    if ("layout/activity_cms_page_0".equals(tag)) {
                                        return new WebViewBinding4(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_cms_page is invalid. Received: " + tag);
                                }
                                case  10 : {
                                    if ("layout/activity_compare_products_0".equals(tag)) {
                                        return new ProductDetailBinding4(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_compare_products is invalid. Received: " + tag);
                                }
                                case  11 : {
                                    if ("layout/activity_contact_us_0".equals(tag)) {
                                        return new ContactUsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                                }
                                case  12 : {
                                    if ("layout/activity_dashboard_0".equals(tag)) {
                                        return new DashboardBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                                }
                                case  13 : {
                                    if ("layout/activity_delivery_chat_0".equals(tag)) {
                                        return new ActivityDeliveryChatBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_delivery_chat is invalid. Received: " + tag);
                                }
                                case  14 : {
                                    if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
                                        return new ProductGalleryBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
                                }
                                // Number 15, activity_home, builds MainDrawerBindingImpl. The
                                // check is an exact string match, so a tag differing only in
                                // letter case fails and throws.
                                case  15 : {
                                    if ("layout/activity_home_0".equals(tag)) {
                                        return new MainDrawerBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                                }
                                case  16 : {
                                    if ("layout/activity_login_and_sign_up_0".equals(tag)) {
                                        return new SocialLoginBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_login_and_sign_up is invalid. Received: " + tag);
                                }
                                case  17 : {
                                    if ("layout/activity_media_player_webview_0".equals(tag)) {
                                        return new WebViewBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_media_player_webview is invalid. Received: " + tag);
                                }
                                case  18 : {
                                    if ("layout/activity_my_downloadable_products_0".equals(tag)) {
                                        return new RecyclerListBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
                                }
                                case  19 : {
                                    if ("layout/activity_my_orders_0".equals(tag)) {
                                        return new OrdersBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
                                }
                                // Number 20 is registered for activity_my_review_list and, on a
                                // matching tag, constructs CartBindingImpl. The binding class
                                // follows from this case alone, so a change to the class used for
                                // this layout belongs here.
                                case  20 : {
                                    if ("layout/activity_my_review_list_0".equals(tag)) {
                                        return new CartBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_my_review_list is invalid. Received: " + tag);
                                }
                                case  21 : {
                                    if ("layout/activity_my_wishlist_0".equals(tag)) {
                                        return new WishListBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_my_wishlist is invalid. Received: " + tag);
                                }
                                case  22 : {
                                    if ("layout/activity_order_details_0".equals(tag)) {
                                        return new OrderDetailsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                                }
                                case  23 : {
                                    if ("layout/activity_order_placed_0".equals(tag)) {
                                        return new OrderPlacedBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
                                }
                                case  24 : {
                                    if ("layout/activity_orders_and_returns_0".equals(tag)) {
                                        return new GuestOrderFormBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_orders_and_returns is invalid. Received: " + tag);
                                }
                                case  25 : {
                                    if ("layout/activity_other_notification_0".equals(tag)) {
                                        return new WebPageProgressBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
                                }
                                // Number 26, activity_product_details, builds
                                // ProductDetailBinding. ProductDetailBinding4 (number 10) and
                                // ProductDetailBindingImpl (number 117) are separate classes
                                // reached through their own cases.
                                case  26 : {
                                    if ("layout/activity_product_details_0".equals(tag)) {
                                        return new ProductDetailBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
                                }
                                case  27 : {
                                    if ("layout/activity_review_details_0".equals(tag)) {
                                        return new ProductRatingBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_review_details is invalid. Received: " + tag);
                                }
                                case  28 : {
                                    if ("layout/activity_search_terms_0".equals(tag)) {
                                        return new SearchTermsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
                                }
                                case  29 : {
                                    if ("layout/activity_splash_screen_0".equals(tag)) {
                                        return new LottieLoaderBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                                }
                                case  30 : {
                                    if ("layout/activity_sub_category_0".equals(tag)) {
                                        return new CatalogCarouselBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
                                }
                                case  31 : {
                                    if ("layout/activity_web_payment_0".equals(tag)) {
                                        return new PaymentWebviewBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_web_payment is invalid. Received: " + tag);
                                }
                                // Number 32, activity_wish_list_sharing, maps to
                                // ContactFormBindingImpl and sits in block 31 / 50 = 0.
                                case  32 : {
                                    if ("layout/activity_wish_list_sharing_0".equals(tag)) {
                                        return new ContactFormBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for activity_wish_list_sharing is invalid. Received: " + tag);
                                }
                                case  33 : {
                                    if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
                                        return new BundleOptionQtyBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
                                }
                                case  34 : {
                                    if ("layout/bundle_option_radio_layout_0".equals(tag)) {
                                        return new BundleOptionRadioBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
                                }
                                case  35 : {
                                    if ("layout/delivery_chat_message_0".equals(tag)) {
                                        return new MessageItemBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for delivery_chat_message is invalid. Received: " + tag);
                                }
                                // Number 36, dialog_enter_qty, builds QtyEditBindingImpl. Like
                                // every case here, the tag test is the only check before
                                // construction, so the binding constructor receives the view
                                // exactly as passed in.
                                case  36 : {
                                    if ("layout/dialog_enter_qty_0".equals(tag)) {
                                        return new QtyEditBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for dialog_enter_qty is invalid. Received: " + tag);
                                }
                                case  37 : {
                                    if ("layout/fragment_address_list_0".equals(tag)) {
                                        return new CheckoutAddressBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
                                }
                                case  38 : {
                                    if ("layout/fragment_camera_search_choice_dialog_0".equals(tag)) {
                                        return new SearchOptionsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_camera_search_choice_dialog is invalid. Received: " + tag);
                                }
                                case  39 : {
                                    if ("layout/fragment_cart_bottom_sheet_0".equals(tag)) {
                                        return new CartBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_cart_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 40, fragment_currency_bottom_sheet, builds
                                // CurrencyListBinding. Block 0 is chosen because 39 / 50 = 0.
                                case  40 : {
                                    if ("layout/fragment_currency_bottom_sheet_0".equals(tag)) {
                                        return new CurrencyListBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_currency_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  41 : {
                                    if ("layout/fragment_dashboard_addresses_0".equals(tag)) {
                                        return new AddressItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_dashboard_addresses is invalid. Received: " + tag);
                                }
                                case  42 : {
                                    if ("layout/fragment_dashboard_recent_orders_0".equals(tag)) {
                                        return new OrdersBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_dashboard_recent_orders is invalid. Received: " + tag);
                                }
                                case  43 : {
                                    if ("layout/fragment_dashboard_reviews_0".equals(tag)) {
                                        return new ReviewListBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_dashboard_reviews is invalid. Received: " + tag);
                                }
                                // Number 44, fragment_empty, yields AnimatedMessageBinding when
                                // the view's tag is "layout/fragment_empty_0". A null tag never
                                // reaches this point, because it is rejected earlier with
                                // RuntimeException.
                                case  44 : {
                                    if ("layout/fragment_empty_0".equals(tag)) {
                                        return new AnimatedMessageBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
                                }
                                case  45 : {
                                    if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
                                        return new FilterBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  46 : {
                                    if ("layout/fragment_forgot_password_dialog_0".equals(tag)) {
                                        return new ForgotPasswordBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_forgot_password_dialog is invalid. Received: " + tag);
                                }
                                case  47 : {
                                    if ("layout/fragment_full_image_dialog_0".equals(tag)) {
                                        return new ImageBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_full_image_dialog is invalid. Received: " + tag);
                                }
                                case  48 : {
                                    if ("layout/fragment_invoices_0".equals(tag)) {
                                        return new OrderListBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
                                }
                                // Number 49, fragment_item_ordered, builds OrderDetailsBinding2.
                                // This class is distinct from the OrderDetailsBinding built for
                                // number 22.
                                case  49 : {
                                    if ("layout/fragment_item_ordered_0".equals(tag)) {
                                        return new OrderDetailsBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_item_ordered is invalid. Received: " + tag);
                                }
                                // Number 50 is the highest label in block 0, matching the boundary
                                // 49 / 50 = 0. For fragment_language_bottom_sheet, it constructs
                                // StoresListBindingImpl.
                                case  50 : {
                                    if ("layout/fragment_language_bottom_sheet_0".equals(tag)) {
                                        return new StoresListBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_language_bottom_sheet is invalid. Received: " + tag);
                                }
                            }
                            // With the current table, every number from 1 to 50 has a case above,
                            // so control leaves this block only by return or throw. The break
                            // would matter only for a number in this range without a case, which
                            // would then fall to the null return at the end.
                            break;
                        // Block 1 covers numbers 51 to 100. For example,
                        // fragment_signup_bottom_sheet is 67, and (67 - 1) / 50 = 66 / 50 = 1.
                        case 1  :
                            switch(tempLayoutId) {
                                // Number 51, fragment_login_bottom_sheet, is the first label of
                                // block 1 and builds LoginFragmentBinding.
                                case  51 : {
                                    if ("layout/fragment_login_bottom_sheet_0".equals(tag)) {
                                        return new LoginFragmentBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_login_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  52 : {
                                    if ("layout/fragment_nav_drawer_start_0".equals(tag)) {
                                        return new NavDrawerBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_nav_drawer_start is invalid. Received: " + tag);
                                }
                                case  53 : {
                                    if ("layout/fragment_notification_bottom_sheet_0".equals(tag)) {
                                        return new NotificationsBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_notification_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  54 : {
                                    if ("layout/fragment_order_invoice_details_bottom_sheet_0".equals(tag)) {
                                        return new OrderSummaryBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_order_invoice_details_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 55, fragment_order_item_list_bottom_sheet, builds
                                // OrderItemsBindingImpl. Block 1 is chosen because 54 / 50 = 1.
                                case  55 : {
                                    if ("layout/fragment_order_item_list_bottom_sheet_0".equals(tag)) {
                                        return new OrderItemsBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_order_item_list_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  56 : {
                                    if ("layout/fragment_order_shipment_details_bottom_sheet_0".equals(tag)) {
                                        return new OrderTrackingBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_order_shipment_details_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 57, fragment_payment_info, yields AddEditAddressBinding.
                                // That class is distinct from the AddressFormBinding3 built for
                                // activity_add_edit_address at number 2.
                                case  57 : {
                                    if ("layout/fragment_payment_info_0".equals(tag)) {
                                        return new AddEditAddressBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
                                }
                                case  58 : {
                                    if ("layout/fragment_proceed_checkout_bottom_sheet_0".equals(tag)) {
                                        return new GuestCheckoutBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_proceed_checkout_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  59 : {
                                    if ("layout/fragment_product_comment_bottom_sheet_0".equals(tag)) {
                                        return new WishlistCommentBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_product_comment_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  60 : {
                                    if ("layout/fragment_product_create_review_bottom_sheet_0".equals(tag)) {
                                        return new ProductCreateReviewBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_product_create_review_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 61, fragment_product_options_bottom_sheet, builds
                                // OptionTableBinding when the tag is
                                // "layout/fragment_product_options_bottom_sheet_0".
                                case  61 : {
                                    if ("layout/fragment_product_options_bottom_sheet_0".equals(tag)) {
                                        return new OptionTableBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_product_options_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  62 : {
                                    if ("layout/fragment_product_review_list_0".equals(tag)) {
                                        return new ReviewListBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_product_review_list is invalid. Received: " + tag);
                                }
                                case  63 : {
                                    if ("layout/fragment_refunds_0".equals(tag)) {
                                        return new OrderRefundsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_refunds is invalid. Received: " + tag);
                                }
                                case  64 : {
                                    if ("layout/fragment_settings_bottom_sheet_0".equals(tag)) {
                                        return new FragmentSettingsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_settings_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 65, fragment_shipments, builds OrderShipmentsBinding.
                                // Block 1 is chosen because 64 / 50 = 1.
                                case  65 : {
                                    if ("layout/fragment_shipments_0".equals(tag)) {
                                        return new OrderShipmentsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_shipments is invalid. Received: " + tag);
                                }
                                case  66 : {
                                    if ("layout/fragment_shipping_info_0".equals(tag)) {
                                        return new CheckoutFragmentBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_shipping_info is invalid. Received: " + tag);
                                }
                                case  67 : {
                                    if ("layout/fragment_signup_bottom_sheet_0".equals(tag)) {
                                        return new SignUpFormBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_signup_bottom_sheet is invalid. Received: " + tag);
                                }
                                case  68 : {
                                    if ("layout/fragment_sort_bottom_sheet_0".equals(tag)) {
                                        return new SortRadioBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_sort_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 69, fragment_track_delivery_boy, constructs
                                // EstimateMapBindingImpl.
                                case  69 : {
                                    if ("layout/fragment_track_delivery_boy_0".equals(tag)) {
                                        return new EstimateMapBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_track_delivery_boy is invalid. Received: " + tag);
                                }
                                case  70 : {
                                    if ("layout/fragment_track_shipment_dialog_0".equals(tag)) {
                                        return new TrackingDetailsBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_track_shipment_dialog is invalid. Received: " + tag);
                                }
                                case  71 : {
                                    if ("layout/fragment_website_bottom_sheet_0".equals(tag)) {
                                        return new WebsitesBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for fragment_website_bottom_sheet is invalid. Received: " + tag);
                                }
                                // Number 72, image_carousel_layout, builds SliderBindingImpl. It
                                // is the first layout without a fragment_ or activity_ prefix,
                                // because the numbering follows alphabetical order.
                                case  72 : {
                                    if ("layout/image_carousel_layout_0".equals(tag)) {
                                        return new SliderBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for image_carousel_layout is invalid. Received: " + tag);
                                }
                                case  73 : {
                                    if ("layout/item_additional_address_0".equals(tag)) {
                                        return new AddressItemBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_additional_address is invalid. Received: " + tag);
                                }
                                case  74 : {
                                    if ("layout/item_attribute_swatch_0".equals(tag)) {
                                        return new SelectableItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_attribute_swatch is invalid. Received: " + tag);
                                }
                                case  75 : {
                                    if ("layout/item_cart_item_list_0".equals(tag)) {
                                        return new CartItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_cart_item_list is invalid. Received: " + tag);
                                }
                                // Number 76, item_catalog_product_grid, builds
                                // ProductCardBindingImpl. Number 123, item_related_product, uses
                                // the separate class ProductCardBinding2.
                                case  76 : {
                                    if ("layout/item_catalog_product_grid_0".equals(tag)) {
                                        return new ProductCardBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
                                }
                                case  77 : {
                                    if ("layout/item_catalog_product_list_0".equals(tag)) {
                                        return new ProductItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
                                }
                                case  78 : {
                                    if ("layout/item_catalog_selected_filter_0".equals(tag)) {
                                        return new FilterItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
                                }
                                case  79 : {
                                    if ("layout/item_category_banner_view_pager_0".equals(tag)) {
                                        return new ImageItemBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_category_banner_view_pager is invalid. Received: " + tag);
                                }
                                // Number 80, item_checkout_address, builds
                                // BillingAddressBindingImpl. Block 1 is chosen because 79 / 50 =
                                // 1.
                                case  80 : {
                                    if ("layout/item_checkout_address_0".equals(tag)) {
                                        return new BillingAddressBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_checkout_address is invalid. Received: " + tag);
                                }
                                case  81 : {
                                    if ("layout/item_checkout_payment_address_0".equals(tag)) {
                                        return new AddressSelectBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_checkout_payment_address is invalid. Received: " + tag);
                                }
                                case  82 : {
                                    if ("layout/item_checkout_shipping_method_0".equals(tag)) {
                                        return new ProductOptionBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
                                }
                                case  83 : {
                                    if ("layout/item_compare_product_view_0".equals(tag)) {
                                        return new ProductCompareItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_compare_product_view is invalid. Received: " + tag);
                                }
                                case  84 : {
                                    if ("layout/item_compare_products_add_to_cart_0".equals(tag)) {
                                        return new ProductAddToCartBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_compare_products_add_to_cart is invalid. Received: " + tag);
                                }
                                // Number 85, item_compare_products_attribute, yields
                                // CompareAttributesBinding. Number 86, its _value layout, yields
                                // ValueItemBinding.
                                case  85 : {
                                    if ("layout/item_compare_products_attribute_0".equals(tag)) {
                                        return new CompareAttributesBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_compare_products_attribute is invalid. Received: " + tag);
                                }
                                case  86 : {
                                    if ("layout/item_compare_products_attribute_value_0".equals(tag)) {
                                        return new ValueItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_compare_products_attribute_value is invalid. Received: " + tag);
                                }
                                case  87 : {
                                    if ("layout/item_criteria_data_0".equals(tag)) {
                                        return new SimpleTextItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
                                }
                                case  88 : {
                                    if ("layout/item_featured_category_0".equals(tag)) {
                                        return new ProductImageCardBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
                                }
                                case  89 : {
                                    if ("layout/item_home_banner_view_pager_0".equals(tag)) {
                                        return new ProductMediaItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_home_banner_view_pager is invalid. Received: " + tag);
                                }
                                // Number 90, item_horizontal_scroller_product_view, builds
                                // ProductGridItemBinding when its _0 tag matches.
                                case  90 : {
                                    if ("layout/item_horizontal_scroller_product_view_0".equals(tag)) {
                                        return new ProductGridItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_horizontal_scroller_product_view is invalid. Received: " + tag);
                                }
                                case  91 : {
                                    if ("layout/item_my_downloadable_products_0".equals(tag)) {
                                        return new DownloadableProductBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_my_downloadable_products is invalid. Received: " + tag);
                                }
                                case  92 : {
                                    if ("layout/item_my_orders_0".equals(tag)) {
                                        return new OrderItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
                                }
                                case  93 : {
                                    if ("layout/item_my_reviews_list_0".equals(tag)) {
                                        return new ReviewListItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_my_reviews_list is invalid. Received: " + tag);
                                }
                                case  94 : {
                                    if ("layout/item_my_wish_list_0".equals(tag)) {
                                        return new WishlistItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_my_wish_list is invalid. Received: " + tag);
                                }
                                // Number 95, item_nav_drawer_account, builds ArrowItemBinding. It
                                // starts the run of nav-drawer item layouts from 95 to 102, which
                                // crosses from block 1 into block 2 at number 101.
                                case  95 : {
                                    if ("layout/item_nav_drawer_account_0".equals(tag)) {
                                        return new ArrowItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_account is invalid. Received: " + tag);
                                }
                                case  96 : {
                                    if ("layout/item_nav_drawer_category_0".equals(tag)) {
                                        return new CategoryItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_category is invalid. Received: " + tag);
                                }
                                case  97 : {
                                    if ("layout/item_nav_drawer_cms_0".equals(tag)) {
                                        return new CmsPageItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_cms is invalid. Received: " + tag);
                                }
                                case  98 : {
                                    if ("layout/item_nav_drawer_currencies_0".equals(tag)) {
                                        return new CurrencyItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_currencies is invalid. Received: " + tag);
                                }
                                case  99 : {
                                    if ("layout/item_nav_drawer_extras_0".equals(tag)) {
                                        return new LoginPromptBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_extras is invalid. Received: " + tag);
                                }
                                // Number 100 is the final label of block 1, since 99 / 50 = 1. For
                                // item_nav_drawer_preferences it builds HomeMenuItemBinding.
                                case  100 : {
                                    if ("layout/item_nav_drawer_preferences_0".equals(tag)) {
                                        return new HomeMenuItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_preferences is invalid. Received: " + tag);
                                }
                            }
                            // Every number from 51 to 100 has a case in block 1, so this break is
                            // reached only if that range gains a number without a case.
                            break;
                        // Block 2 covers numbers 101 to 138. For example, item_order_totals is
                        // 113, and (113 - 1) / 50 = 112 / 50 = 2. The labels above 138 have no
                        // case, because layoutIds holds no such numbers.
                        case 2  :
                            switch(tempLayoutId) {
                                // Number 101, item_nav_drawer_stores, opens block 2 and builds
                                // StoreListBinding.
                                case  101 : {
                                    if ("layout/item_nav_drawer_stores_0".equals(tag)) {
                                        return new StoreListBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_stores is invalid. Received: " + tag);
                                }
                                case  102 : {
                                    if ("layout/item_nav_drawer_websites_0".equals(tag)) {
                                        return new WebsiteItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_nav_drawer_websites is invalid. Received: " + tag);
                                }
                                case  103 : {
                                    if ("layout/item_notification_list_0".equals(tag)) {
                                        return new NotificationItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
                                }
                                case  104 : {
                                    if ("layout/item_offer_banners_rv_0".equals(tag)) {
                                        return new ZoomImageItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_offer_banners_rv is invalid. Received: " + tag);
                                }
                                // Number 105, item_order_invoice_items, builds OrderTotalsBinding.
                                // Number 113, item_order_totals, builds TableDetailsBinding
                                // instead.
                                case  105 : {
                                    if ("layout/item_order_invoice_items_0".equals(tag)) {
                                        return new OrderTotalsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_invoice_items is invalid. Received: " + tag);
                                }
                                case  106 : {
                                    if ("layout/item_order_invoices_0".equals(tag)) {
                                        return new InvoiceButtonBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_invoices is invalid. Received: " + tag);
                                }
                                case  107 : {
                                    if ("layout/item_order_items_0".equals(tag)) {
                                        return new ProductDetailsItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_items is invalid. Received: " + tag);
                                }
                                case  108 : {
                                    if ("layout/item_order_items_for_review_0".equals(tag)) {
                                        return new ProductImageItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_items_for_review is invalid. Received: " + tag);
                                }
                                case  109 : {
                                    if ("layout/item_order_product_review_0".equals(tag)) {
                                        return new CheckoutItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_product_review is invalid. Received: " + tag);
                                }
                                // Number 110, item_order_refunds, builds
                                // ItemActionListenersBinding. Block 2 is chosen because 109 / 50 =
                                // 2.
                                case  110 : {
                                    if ("layout/item_order_refunds_0".equals(tag)) {
                                        return new ItemActionListenersBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_refunds is invalid. Received: " + tag);
                                }
                                case  111 : {
                                    if ("layout/item_order_shipment_items_0".equals(tag)) {
                                        return new AddressDetailsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_shipment_items is invalid. Received: " + tag);
                                }
                                case  112 : {
                                    if ("layout/item_order_shipments_0".equals(tag)) {
                                        return new ShipmentItemBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_shipments is invalid. Received: " + tag);
                                }
                                case  113 : {
                                    if ("layout/item_order_totals_0".equals(tag)) {
                                        return new TableDetailsBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_order_totals is invalid. Received: " + tag);
                                }
                                case  114 : {
                                    if ("layout/item_price_details_0".equals(tag)) {
                                        return new ItemDetailsRowBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_price_details is invalid. Received: " + tag);
                                }
                                // Number 115, item_product_additional_info, yields TableRowBinding
                                // for the tag "layout/item_product_additional_info_0".
                                case  115 : {
                                    if ("layout/item_product_additional_info_0".equals(tag)) {
                                        return new TableRowBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
                                }
                                case  116 : {
                                    if ("layout/item_product_create_review_rating_0".equals(tag)) {
                                        return new ReviewRatingBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
                                }
                                case  117 : {
                                    if ("layout/item_product_grid_view_0".equals(tag)) {
                                        return new ProductDetailBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
                                }
                                case  118 : {
                                    if ("layout/item_product_page_view_pager_0".equals(tag)) {
                                        return new ProductImageItemBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_page_view_pager is invalid. Received: " + tag);
                                }
                                case  119 : {
                                    if ("layout/item_product_review_0".equals(tag)) {
                                        return new ReviewSummaryBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
                                }
                                // Number 120, item_product_small_image_view, builds
                                // ImageRowBinding.
                                case  120 : {
                                    if ("layout/item_product_small_image_view_0".equals(tag)) {
                                        return new ImageRowBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
                                }
                                case  121 : {
                                    if ("layout/item_rating_data_0".equals(tag)) {
                                        return new RatingBarBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_rating_data is invalid. Received: " + tag);
                                }
                                case  122 : {
                                    if ("layout/item_recent_searches_0".equals(tag)) {
                                        return new SearchBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_recent_searches is invalid. Received: " + tag);
                                }
                                case  123 : {
                                    if ("layout/item_related_product_0".equals(tag)) {
                                        return new ProductCardBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_related_product is invalid. Received: " + tag);
                                }
                                case  124 : {
                                    if ("layout/item_search_suggestion_products_0".equals(tag)) {
                                        return new ProductItemBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_search_suggestion_products is invalid. Received: " + tag);
                                }
                                // Number 125, item_search_suggestion_tags, builds
                                // ProductTagBinding, and the neighbouring number 124 builds
                                // ProductItemBinding2. Each case checks only its own tag string.
                                case  125 : {
                                    if ("layout/item_search_suggestion_tags_0".equals(tag)) {
                                        return new ProductTagBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
                                }
                                case  126 : {
                                    if ("layout/item_search_term_0".equals(tag)) {
                                        return new SearchTermBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
                                }
                                case  127 : {
                                    if ("layout/item_search_view_category_0".equals(tag)) {
                                        return new CategoryBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_search_view_category is invalid. Received: " + tag);
                                }
                                case  128 : {
                                    if ("layout/item_shipment_tracking_details_0".equals(tag)) {
                                        return new TitleBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_shipment_tracking_details is invalid. Received: " + tag);
                                }
                                case  129 : {
                                    if ("layout/item_sub_categories_0".equals(tag)) {
                                        return new SubCategoryBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_sub_categories is invalid. Received: " + tag);
                                }
                                // Number 130, item_tier_price, constructs WebViewBinding3. Block 2
                                // is chosen because 129 / 50 = 2.
                                case  130 : {
                                    if ("layout/item_tier_price_0".equals(tag)) {
                                        return new WebViewBinding3(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
                                }
                                case  131 : {
                                    if ("layout/item_user_menu_0".equals(tag)) {
                                        return new UserMenuBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for item_user_menu is invalid. Received: " + tag);
                                }
                                case  132 : {
                                    if ("layout/material_search_view_0".equals(tag)) {
                                        return new SearchFragmentBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
                                }
                                // Numbers 133 to 136 are the four product_carousel layouts. Each
                                // one gets its own class: first builds ProductCarouselBinding,
                                // fourth CarouselBinding, second ProductCarouselBindingImpl and
                                // third ProductsSectionBinding.
                                case  133 : {
                                    if ("layout/product_carousel_first_layout_0".equals(tag)) {
                                        return new ProductCarouselBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for product_carousel_first_layout is invalid. Received: " + tag);
                                }
                                case  134 : {
                                    if ("layout/product_carousel_fourth_layout_0".equals(tag)) {
                                        return new CarouselBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for product_carousel_fourth_layout is invalid. Received: " + tag);
                                }
                                case  135 : {
                                    if ("layout/product_carousel_second_layout_0".equals(tag)) {
                                        return new ProductCarouselBindingImpl(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for product_carousel_second_layout is invalid. Received: " + tag);
                                }
                                case  136 : {
                                    if ("layout/product_carousel_third_layout_0".equals(tag)) {
                                        return new ProductsSectionBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for product_carousel_third_layout is invalid. Received: " + tag);
                                }
                                // Number 137, qty_popup_menu, builds CartItemBinding2, which is
                                // distinct from the CartItemBinding built for number 75.
                                case  137 : {
                                    if ("layout/qty_popup_menu_0".equals(tag)) {
                                        return new CartItemBinding2(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for qty_popup_menu is invalid. Received: " + tag);
                                }
                                // Number 138 is the largest value in layoutIds and the last label
                                // overall. For wish_list_popup_menu it builds AddRemoveBinding.
                                case  138 : {
                                    if ("layout/wish_list_popup_menu_0".equals(tag)) {
                                        return new AddRemoveBinding(component, view);
                                    }
                                    throw new IllegalArgumentException("The tag for wish_list_popup_menu is invalid. Received: " + tag);
                                }
                            }
                            // Numbers 101 through 138 all have cases above, so this break matters
                            // only for a block-2 number without a case, such as 139 to 150 if one
                            // were ever stored.
                            break;
                    }
            }
        }
        // Reached when layoutIds had no entry for the resource id, or when a stored number found
        // no case. The result in both situations is null rather than an exception.
        return null;
    }

    /**
     * Variant for a root given as several views, as with merge layouts. It does not return a
     * binding in any path. It returns null for a null or empty array, throws RuntimeException when
     * the layout is listed and the first view has no tag, and otherwise returns null. The third
     * parameter, named sdk, is used only as the R.layout key into layoutIds.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int sdk) {
        // Both checks come before indexing, so view[0] below is not read from a null reference or
        // an empty array.
        if(view == null || view.length == 0) {
            return null;
        }
        // The lookup mirrors the single-view method: an unlisted resource id gives 0 and skips the
        // tag check entirely.
        int tempLayoutId0 = layoutIds.get(sdk);
        if(tempLayoutId0 > 0) {
            // Only the first element's tag is examined; the remaining views in the array are not
            // read.
            Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A listed layout whose first view does carry a tag also ends here, since no case in this
        // method constructs a binding from several views.
        return null;
    }

    /**
     * Reverse lookup from a tag string of the form "layout/<name>_0" to its R.layout resource id.
     * It returns 0 when the tag is null or is not one of the 138 stored keys. That is the same
     * value layoutIds uses for "absent", so passing a 0 result on to getDataBinder yields null.
     */
    @Override
    public final int getLayoutId(String tag) {
        // This check runs before sKeys is touched, so a null tag returns at once and does not
        // cause InnerLayoutIdLookup to be initialized.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys triggers the static initializer of InnerLayoutIdLookup, which
        // stores all 138 entries. The JVM runs that initializer once and makes its result visible
        // to every thread, so later calls only perform the hash lookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map holds boxed Integer values, and the null test avoids an unboxing
        // NullPointerException for unknown keys. For example, "layout/activity_home_1" is not
        // stored and yields 0, while "layout/activity_home_0" yields R.layout.activity_home.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the other mappers that the data binding library consults alongside this one. Here
     * that is only the base adapters mapper from the AndroidX data binding library. A new list and
     * a new mapper instance are created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single element added on the next line.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the tag-to-layout table. Java initializes a nested class only when it is
     * first used, so this HashMap is built on the first getLayoutId call with a non-null tag, not
     * when DataBinderMapperImpl loads. It is never written after its static initializer finishes.
     */
    static final class InnerLayoutIdLookup {
        /**
         * Capacity 138 makes HashMap allocate 256 buckets, the next power of two, with a resize
         * threshold of 256 × 0.75 = 192. The 138 puts below therefore never trigger a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

        static {
            // Keys use the same "layout/<name>_0" strings that getDataBinder compares tags
            // against. The values are R.layout resource ids, not the internal numbers from
            // layoutIds, so a result from getLayoutId can be passed directly as the layoutId of
            // getDataBinder.
            sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
            sKeys.put("layout/activity_add_edit_address_0", R.layout.activity_add_edit_address);
            sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
            sKeys.put("layout/activity_advanced_search_0", R.layout.activity_advanced_search);
            sKeys.put("layout/activity_ar_0", R.layout.activity_ar);
            sKeys.put("layout/activity_camera_with_image_0", R.layout.activity_camera_with_image);
            sKeys.put("layout/activity_catalog_0", R.layout.activity_catalog);
            sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
            sKeys.put("layout/activity_cms_page_0", R.layout.activity_cms_page);
            sKeys.put("layout/activity_compare_products_0", R.layout.activity_compare_products);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            sKeys.put("layout/activity_delivery_chat_0", R.layout.activity_delivery_chat);
            sKeys.put("layout/activity_full_screen_image_scroll_0", R.layout.activity_full_screen_image_scroll);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_login_and_sign_up_0", R.layout.activity_login_and_sign_up);
            sKeys.put("layout/activity_media_player_webview_0", R.layout.activity_media_player_webview);
            sKeys.put("layout/activity_my_downloadable_products_0", R.layout.activity_my_downloadable_products);
            sKeys.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
            sKeys.put("layout/activity_my_review_list_0", R.layout.activity_my_review_list);
            sKeys.put("layout/activity_my_wishlist_0", R.layout.activity_my_wishlist);
            sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
            sKeys.put("layout/activity_order_placed_0", R.layout.activity_order_placed);
            sKeys.put("layout/activity_orders_and_returns_0", R.layout.activity_orders_and_returns);
            sKeys.put("layout/activity_other_notification_0", R.layout.activity_other_notification);
            sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
            sKeys.put("layout/activity_review_details_0", R.layout.activity_review_details);
            sKeys.put("layout/activity_search_terms_0", R.layout.activity_search_terms);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/activity_sub_category_0", R.layout.activity_sub_category);
            sKeys.put("layout/activity_web_payment_0", R.layout.activity_web_payment);
            sKeys.put("layout/activity_wish_list_sharing_0", R.layout.activity_wish_list_sharing);
            sKeys.put("layout/bundle_option_drop_down_layout_0", R.layout.bundle_option_drop_down_layout);
            sKeys.put("layout/bundle_option_radio_layout_0", R.layout.bundle_option_radio_layout);
            sKeys.put("layout/delivery_chat_message_0", R.layout.delivery_chat_message);
            sKeys.put("layout/dialog_enter_qty_0", R.layout.dialog_enter_qty);
            sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
            sKeys.put("layout/fragment_camera_search_choice_dialog_0", R.layout.fragment_camera_search_choice_dialog);
            sKeys.put("layout/fragment_cart_bottom_sheet_0", R.layout.fragment_cart_bottom_sheet);
            sKeys.put("layout/fragment_currency_bottom_sheet_0", R.layout.fragment_currency_bottom_sheet);
            sKeys.put("layout/fragment_dashboard_addresses_0", R.layout.fragment_dashboard_addresses);
            sKeys.put("layout/fragment_dashboard_recent_orders_0", R.layout.fragment_dashboard_recent_orders);
            sKeys.put("layout/fragment_dashboard_reviews_0", R.layout.fragment_dashboard_reviews);
            sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
            sKeys.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
            sKeys.put("layout/fragment_forgot_password_dialog_0", R.layout.fragment_forgot_password_dialog);
            sKeys.put("layout/fragment_full_image_dialog_0", R.layout.fragment_full_image_dialog);
            sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
            sKeys.put("layout/fragment_item_ordered_0", R.layout.fragment_item_ordered);
            // This key, fragment_language_bottom_sheet, is the layout numbered 50 in layoutIds.
            // The keys here follow the same alphabetical order, though HashMap does not keep that
            // order.
            sKeys.put("layout/fragment_language_bottom_sheet_0", R.layout.fragment_language_bottom_sheet);
            sKeys.put("layout/fragment_login_bottom_sheet_0", R.layout.fragment_login_bottom_sheet);
            sKeys.put("layout/fragment_nav_drawer_start_0", R.layout.fragment_nav_drawer_start);
            sKeys.put("layout/fragment_notification_bottom_sheet_0", R.layout.fragment_notification_bottom_sheet);
            sKeys.put("layout/fragment_order_invoice_details_bottom_sheet_0", R.layout.fragment_order_invoice_details_bottom_sheet);
            sKeys.put("layout/fragment_order_item_list_bottom_sheet_0", R.layout.fragment_order_item_list_bottom_sheet);
            sKeys.put("layout/fragment_order_shipment_details_bottom_sheet_0", R.layout.fragment_order_shipment_details_bottom_sheet);
            sKeys.put("layout/fragment_payment_info_0", R.layout.fragment_payment_info);
            sKeys.put("layout/fragment_proceed_checkout_bottom_sheet_0", R.layout.fragment_proceed_checkout_bottom_sheet);
            sKeys.put("layout/fragment_product_comment_bottom_sheet_0", R.layout.fragment_product_comment_bottom_sheet);
            sKeys.put("layout/fragment_product_create_review_bottom_sheet_0", R.layout.fragment_product_create_review_bottom_sheet);
            sKeys.put("layout/fragment_product_options_bottom_sheet_0", R.layout.fragment_product_options_bottom_sheet);
            sKeys.put("layout/fragment_product_review_list_0", R.layout.fragment_product_review_list);
            sKeys.put("layout/fragment_refunds_0", R.layout.fragment_refunds);
            sKeys.put("layout/fragment_settings_bottom_sheet_0", R.layout.fragment_settings_bottom_sheet);
            sKeys.put("layout/fragment_shipments_0", R.layout.fragment_shipments);
            sKeys.put("layout/fragment_shipping_info_0", R.layout.fragment_shipping_info);
            sKeys.put("layout/fragment_signup_bottom_sheet_0", R.layout.fragment_signup_bottom_sheet);
            sKeys.put("layout/fragment_sort_bottom_sheet_0", R.layout.fragment_sort_bottom_sheet);
            sKeys.put("layout/fragment_track_delivery_boy_0", R.layout.fragment_track_delivery_boy);
            sKeys.put("layout/fragment_track_shipment_dialog_0", R.layout.fragment_track_shipment_dialog);
            sKeys.put("layout/fragment_website_bottom_sheet_0", R.layout.fragment_website_bottom_sheet);
            sKeys.put("layout/image_carousel_layout_0", R.layout.image_carousel_layout);
            sKeys.put("layout/item_additional_address_0", R.layout.item_additional_address);
            sKeys.put("layout/item_attribute_swatch_0", R.layout.item_attribute_swatch);
            sKeys.put("layout/item_cart_item_list_0", R.layout.item_cart_item_list);
            sKeys.put("layout/item_catalog_product_grid_0", R.layout.item_catalog_product_grid);
            sKeys.put("layout/item_catalog_product_list_0", R.layout.item_catalog_product_list);
            sKeys.put("layout/item_catalog_selected_filter_0", R.layout.item_catalog_selected_filter);
            sKeys.put("layout/item_category_banner_view_pager_0", R.layout.item_category_banner_view_pager);
            sKeys.put("layout/item_checkout_address_0", R.layout.item_checkout_address);
            sKeys.put("layout/item_checkout_payment_address_0", R.layout.item_checkout_payment_address);
            sKeys.put("layout/item_checkout_shipping_method_0", R.layout.item_checkout_shipping_method);
            sKeys.put("layout/item_compare_product_view_0", R.layout.item_compare_product_view);
            sKeys.put("layout/item_compare_products_add_to_cart_0", R.layout.item_compare_products_add_to_cart);
            sKeys.put("layout/item_compare_products_attribute_0", R.layout.item_compare_products_attribute);
            sKeys.put("layout/item_compare_products_attribute_value_0", R.layout.item_compare_products_attribute_value);
            sKeys.put("layout/item_criteria_data_0", R.layout.item_criteria_data);
            sKeys.put("layout/item_featured_category_0", R.layout.item_featured_category);
            sKeys.put("layout/item_home_banner_view_pager_0", R.layout.item_home_banner_view_pager);
            sKeys.put("layout/item_horizontal_scroller_product_view_0", R.layout.item_horizontal_scroller_product_view);
            sKeys.put("layout/item_my_downloadable_products_0", R.layout.item_my_downloadable_products);
            sKeys.put("layout/item_my_orders_0", R.layout.item_my_orders);
            sKeys.put("layout/item_my_reviews_list_0", R.layout.item_my_reviews_list);
            sKeys.put("layout/item_my_wish_list_0", R.layout.item_my_wish_list);
            sKeys.put("layout/item_nav_drawer_account_0", R.layout.item_nav_drawer_account);
            sKeys.put("layout/item_nav_drawer_category_0", R.layout.item_nav_drawer_category);
            sKeys.put("layout/item_nav_drawer_cms_0", R.layout.item_nav_drawer_cms);
            sKeys.put("layout/item_nav_drawer_currencies_0", R.layout.item_nav_drawer_currencies);
            sKeys.put("layout/item_nav_drawer_extras_0", R.layout.item_nav_drawer_extras);
            sKeys.put("layout/item_nav_drawer_preferences_0", R.layout.item_nav_drawer_preferences);
            // This key, item_nav_drawer_stores, corresponds to number 101, the first layout
            // dispatched through block 2 of getDataBinder.
            sKeys.put("layout/item_nav_drawer_stores_0", R.layout.item_nav_drawer_stores);
            sKeys.put("layout/item_nav_drawer_websites_0", R.layout.item_nav_drawer_websites);
            sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
            sKeys.put("layout/item_offer_banners_rv_0", R.layout.item_offer_banners_rv);
            sKeys.put("layout/item_order_invoice_items_0", R.layout.item_order_invoice_items);
            sKeys.put("layout/item_order_invoices_0", R.layout.item_order_invoices);
            sKeys.put("layout/item_order_items_0", R.layout.item_order_items);
            sKeys.put("layout/item_order_items_for_review_0", R.layout.item_order_items_for_review);
            sKeys.put("layout/item_order_product_review_0", R.layout.item_order_product_review);
            sKeys.put("layout/item_order_refunds_0", R.layout.item_order_refunds);
            sKeys.put("layout/item_order_shipment_items_0", R.layout.item_order_shipment_items);
            sKeys.put("layout/item_order_shipments_0", R.layout.item_order_shipments);
            sKeys.put("layout/item_order_totals_0", R.layout.item_order_totals);
            sKeys.put("layout/item_price_details_0", R.layout.item_price_details);
            sKeys.put("layout/item_product_additional_info_0", R.layout.item_product_additional_info);
            sKeys.put("layout/item_product_create_review_rating_0", R.layout.item_product_create_review_rating);
            sKeys.put("layout/item_product_grid_view_0", R.layout.item_product_grid_view);
            sKeys.put("layout/item_product_page_view_pager_0", R.layout.item_product_page_view_pager);
            sKeys.put("layout/item_product_review_0", R.layout.item_product_review);
            sKeys.put("layout/item_product_small_image_view_0", R.layout.item_product_small_image_view);
            sKeys.put("layout/item_rating_data_0", R.layout.item_rating_data);
            sKeys.put("layout/item_recent_searches_0", R.layout.item_recent_searches);
            sKeys.put("layout/item_related_product_0", R.layout.item_related_product);
            sKeys.put("layout/item_search_suggestion_products_0", R.layout.item_search_suggestion_products);
            sKeys.put("layout/item_search_suggestion_tags_0", R.layout.item_search_suggestion_tags);
            sKeys.put("layout/item_search_term_0", R.layout.item_search_term);
            sKeys.put("layout/item_search_view_category_0", R.layout.item_search_view_category);
            sKeys.put("layout/item_shipment_tracking_details_0", R.layout.item_shipment_tracking_details);
            sKeys.put("layout/item_sub_categories_0", R.layout.item_sub_categories);
            sKeys.put("layout/item_tier_price_0", R.layout.item_tier_price);
            sKeys.put("layout/item_user_menu_0", R.layout.item_user_menu);
            sKeys.put("layout/material_search_view_0", R.layout.material_search_view);
            sKeys.put("layout/product_carousel_first_layout_0", R.layout.product_carousel_first_layout);
            sKeys.put("layout/product_carousel_fourth_layout_0", R.layout.product_carousel_fourth_layout);
            sKeys.put("layout/product_carousel_second_layout_0", R.layout.product_carousel_second_layout);
            sKeys.put("layout/product_carousel_third_layout_0", R.layout.product_carousel_third_layout);
            sKeys.put("layout/qty_popup_menu_0", R.layout.qty_popup_menu);
            // This is the last of the 138 keys. The count equals both the capacity above and the
            // number of layoutIds entries, so every tag that getDataBinder accepts can also be
            // resolved by getLayoutId.
            sKeys.put("layout/wish_list_popup_menu_0", R.layout.wish_list_popup_menu);
        }
    }
}
