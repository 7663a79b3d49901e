package com.MIRIVO.sph.bean

/**
 * The categories offered for a release, handed to the category picker as its "key_cate" list.
 */
class ChooseCateBean(val goodsCates: ArrayList<FilterBean>? = null)
