/*
 * newUser defaults to 0, so a missing field reads as not newly registered.
 */
package com.MIRIVO.sph.bean

/** The login answer's user part that the login report reads: newUser is 1 when this login registered the seller. */
class UserInfoBean {
    var newUser: Int = 0
}
