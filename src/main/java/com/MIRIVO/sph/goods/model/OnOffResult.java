/*
 * Response payload of the goods on/off request; a status of 0 means success.
 */
package com.MIRIVO.sph.goods.model;

public class OnOffResult {
    /**
     * 0：成功 其他：失败
     */
    public int status;
}
