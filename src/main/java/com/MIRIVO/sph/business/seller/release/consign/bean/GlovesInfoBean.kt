/*
 * Groups the step-two data into three nested parts: the address, the policy with its options, and
 * the hint texts.
 */
package com.MIRIVO.sph.business.seller.release.consign.bean

import com.MIRIVO.sph.bean.AddressInfoBean

/**
 * A consignment's step-two info: the return address, the unsold-item policy and its tips.
 */
class GlovesInfoBean {
    var address: AddressInfoBean? = null
    var glovesPolicy: GlovesPolicyBean? = null
    var hint: HintBean? = null
    var bottomTitle: String? = null

    class GlovesPolicyBean {
        var title: String? = null
        var subTitle: String? = null
        var explain: String? = null
        var option: List<OptionBean>? = null

        class OptionBean {
            var position: Int = 0
            var key: Int = 0
            var title: String? = null
            var content: String? = null
            /**
             * Starts false on each new OptionBean. Nothing here keeps only one option selected, so
             * that rule lies with whoever sets it.
             */
            var isSelected: Boolean = false
        }
    }

    class HintBean {
        var content: String? = null
        var specialHint: String? = null
    }
}
