/*
 * Footer node for the expandable node adapter, with no children or nested footer, that carries
 * only an integer show state.
 */
package com.aldafen.ssm.common.ui.comment

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

class FooterNode(private val replyCount: Int = 0) : BaseExpandNode(), NodeFooterImp {
    override val childNode: MutableList<BaseNode>? = null

    override val footerNode: BaseNode? = null

    /**
     * Reads and writes the private showState, which starts at 0.
     */
    var isShow: Int
        get() = showState
        set(value) {
            showState = value
        }
    private var showState = 0
}
