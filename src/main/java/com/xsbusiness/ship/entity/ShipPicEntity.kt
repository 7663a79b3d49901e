/*
 * Plain Serializable holders, so slots and sizes can be passed between pages in an Intent or
 * Bundle.
 */
package com.xsbusiness.ship.entity

import java.io.Serializable

/**
 * The picture slots of a release: which pictures a category asks for, and the size of an uploaded one.
 */
class ShipPicEntity {

    class ImageInfoBean : Serializable {
        /**
         * The uploader fills these with the uploaded picture's size in pixels.
         */
        var width: Int = 0
        var height: Int = 0
    }

    class PicturesBean : Serializable {
        /**
         * Null until set, so callers must handle a missing list.
         */
        var pictures: MutableList<PictureBean>? = null

        class PictureBean : Serializable {
            /** The slot's name, shown under it. */
            var position: String? = null
            var picUrl: String? = null
            var minUrl: String? = null
            var showImgUrl: String? = null
            /** The local file or content uri picked for the slot, before it is uploaded. */
            var selectPath: String? = null
            /** 1: the slot must be filled. */
            var required: Int = 0
        }
    }
}
