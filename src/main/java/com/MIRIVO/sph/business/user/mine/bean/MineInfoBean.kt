/*
 * Holds the personal-center data for the user home page as plain mutable beans: a top-level object
 * with an advert block, a buyer and a seller section that share one ContentBean shape, and the
 * user's profile. Every class is Serializable and marked @Keep, so code shrinkers keep its class
 * and field names. Most fields are nullable and start as null, so readers must null-check each
 * level before use.
 */
package com.MIRIVO.sph.business.user.mine.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户主页 个人中心相关信息
 */
@Keep
class MineInfoBean : Serializable {

    /**
     * rightTopAdv : {"advId":"22","imgUrl":"","jumpUrl":""}
     */
    var advs:Advs? = null

    /**
     * level : {"levelImg":"","url":""}
     * member : {"backgroundColor":"","content":"","jumpUrl":"","leftIconUrl":""}
     * redNoticeTip : {"content":"","jumpUrl":"","title":""}

     * professionalSeller : {"imgUrl":"","jumpUrl":"","ratio","0.00"}
     */
    var buyer: ContentBean? = null
    /**
     * Uses the same ContentBean type as buyer, so both sections can carry level, member,
     * professionalSeller and redNoticeTip, and any of them may be null.
     */
    var seller: ContentBean? = null

    /**
     * Stays null until it is filled, so each profile field needs a null check on user first.
     */
    var user: UserBean? = null

    @Keep
    class UserBean : Serializable{

        var userId: String? = null
        var nickName: String? = null
        var sessionId: String? = null
        var account: String? = null
        var easemobId: String? = null
        var easemobPwd: String? = null
        /**
         * Numeric flags such as status, authFlag and authRole are nullable Int, so an absent value
         * reads as null and never as 0.
         */
        var status: Int? = null
        var headImg: String? = null
        var mobile: String? = null
        var birth: String? = null

        // 职业 nullable
        var workTime: String? = null

        /**
         * Nullable like the other profile fields. The name is used exactly as written.
         */
        var xSKInCome: String? = null
        var newSex: String? = null
        var authFlag: Int? = null
        var authRole: Int? = null

        /**身份认证图片nullable*/
        var license: String? = null

        /**签名 nullable*/
        var signature: String? = null

        /**新手状态 0: 新手状态<br> 1: 已开启<br>2: 关闭  */
        var dataProgress: Int? = null

        /**
         * 邀请码
         * */
        var invite_code :String? =null

        /**用户角色
         *  0 : 卖家
         *  1 : 买家
         *  2：供应商
         *  user_sort
         *  1：va
         *  2：旗舰店
         *  3: 个人（默认）
         *  4：自营（新增）
         *  5：复制开店
         * */
        var userRole: String? = null
        /**
         * group_level
         * 楼层id，’0’: 一楼, ’10’: 二楼, ’20’: 三楼, ‘1’: VIP
         * */
        var group_level: String? = null

        /**是否商家 0-否 1-是*/
        var isMerchant: String?=null

        /**是否绑定微信 0 没绑定 1绑定*/
        var isBindWx: Int? = null

        /**注册时间*/
        var registerTime: String = ""

        /**注册渠道*/
        var registerChannel: String = ""

        /**最近一次购买时间*/
        var lastBuyTime: String = ""

        /**累计购买额*/
        var totalBuyMoney: String = ""

        /**累计购买件数*/
        var totalBuyCount: String = ""

        /**我的头像旁边的状态图*/
        var stateImgUrl: String = ""
    }

    /**
     * The only advert slot held here is rightTopAdv.
     */
    @Keep
    class Advs : Serializable {
        /**
         * advId : 22
         * imgUrl :
         * jumpUrl :
         */

        var rightTopAdv: Adv? = null

        /**
         * advId is held as a String, even though the sample in the comment above shows a number.
         */
        @Keep
        class Adv : Serializable {
            var advId: String? = null
            var imgUrl: String? = null
            var jumpUrl: String? = null
        }
    }

    /**
     * Groups the optional badges and tips shown for one role. Each nested bean is null when
     * absent.
     */
    @Keep
    class ContentBean : Serializable{

        /**level : {"levelImg":"","url":""}
         * 买手等级标识*/
        var level: LevelBean? = null

        /**member : {"backgroundColor":"","content":"","jumpUrl":"","leftIconUrl":""}
         * sp会员*/
        var member: MemberBean? = null

        /**professionalSeller : {"imgUrl":"","jumpUrl":"","ratio","0.00"}
         * sp卖手身份*/
        var professionalSeller: ProfessionalSeller? = null

        /**redNoticeTip : {"content":"","jumpUrl":"","title":""}
         * 退款相关*/
        var redNoticeTip:RedNoticeTipBean?=null







        /**
         * Holds the level badge image and its link.
         */
        @Keep
        class LevelBean : Serializable {
            var levelImg: String? = null
            var url: String? = null
        }
        /**
         * Holds the display fields for the member strip: colour, text, link and left icon.
         */
        @Keep
        class MemberBean : Serializable{
            var backgroundColor: String? = null
            var content: String? = null
            var jumpUrl: String? = null
            var leftIconUrl: String? = null
        }
        /**
         * Holds the title, text and link of the refund notice.
         */
        @Keep
        class RedNoticeTipBean: Serializable{
            var content: String? = null
            var jumpUrl: String? = null
            var title: String? = null
        }

        /**
         * ratio is a nullable Double, so a missing value stays null and does not become 0.0.
         */
        @Keep
        class ProfessionalSeller : Serializable{
            var imgUrl: String? = null
            var jumpUrl: String? = null
            var ratio :Double? =null
        }

    }

}
