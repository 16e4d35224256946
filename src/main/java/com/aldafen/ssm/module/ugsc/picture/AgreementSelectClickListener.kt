/*
 * Click handler that toggles the agreement image's selected state, so the image's selection alone
 * holds the agreed flag.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View

import com.aldafen.ssm.module.ugsc.databinding.PictureTextPublishActivityBinding

class AgreementSelectClickListener(
    private val binding: PictureTextPublishActivityBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
    }
}
