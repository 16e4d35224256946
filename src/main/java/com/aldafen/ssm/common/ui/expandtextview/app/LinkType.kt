package com.aldafen.ssm.common.ui.expandtextview.app

/** Kinds of link in an ExpandableTextView: a web address, an @mention, or a self link [text](value). */
enum class LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
