/*
 * Declares no members of its own, so it carries only BaseResponse's fields.
 */
package com.lorvilia.mobikul.models

import com.lorvilia.mobikul.model.BaseResponse

class SimpleResponse : BaseResponse() {

}
