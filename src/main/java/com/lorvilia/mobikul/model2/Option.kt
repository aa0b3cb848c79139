package com.lorvilia.mobikul.model2

/**
 * A row of an option list: an icon resource at the start, its text and the action type it stands for.
 */
class Option(@JvmField var start: Int, @JvmField var text: String, @JvmField var type: Int)
