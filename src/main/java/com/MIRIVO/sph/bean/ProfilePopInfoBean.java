/*
 * Public fields only: the notice's title, text and button label, each null when absent.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

/** A notice the profile update may answer with instead of saving. */
@Keep
public class ProfilePopInfoBean {
    public String title;
    public String content;
    public String buttonTitle;
}
