/*
 * One check on the parsed envelope's code, used as the success test.
 */
package com.garrolia.basekit.utils;

import com.elravia.base.repository.bean.BaseResponse;

/**
 * Decides which parsed envelopes JsonCallback hands to onSuccess: every answer of the server,
 * whose callers then read the code, except code 100 (login lost), which goes to onFailure.
 */
public class ResponseUtils {

    public static boolean isSuccess(BaseResponse<?> response) {
        // A null envelope also fails; code 0, 200 or any code other than 100 passes.
        return response != null && response.getCode() != 100;
    }
}
