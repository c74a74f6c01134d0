/*
 * Callback receiving the CloudFile chosen in a contract-number picker.
 */
package com.nortetec.redhat.apply;

import com.nortetec.redhat.data.CloudFile;

public interface OnCloudFileSelectedListener {
    void onCloudFileSelected(CloudFile cloudFile);
}
