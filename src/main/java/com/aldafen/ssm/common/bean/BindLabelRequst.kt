/*
 * Request body wrapping an ArrayList of LabelSelectItem entries under labels.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class BindLabelRequst(val labels: ArrayList<LabelSelectItem>)
