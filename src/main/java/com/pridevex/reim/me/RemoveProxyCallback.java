package com.pridevex.reim.me;

import com.pridevex.reim.R;

/**
 * Reply to EditProxyActivity's removal: as SaveProxyCallback, with the removal's texts.
 */
class RemoveProxyCallback extends SaveProxyCallback
{
    RemoveProxyCallback(EditProxyActivity activity)
    {
        super(activity, R.string.succeed_in_deleting_proxy, R.string.failed_to_delete_proxy);
    }
}
