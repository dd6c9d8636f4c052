/*
 * Guards RepairFinishDetailActivity's call action behind CALL_PHONE. addCallPerWithCheck runs
 * addCallPer at once when the permission is granted, and otherwise asks the system. The activity
 * must pass its permission result to onRequestPermissionsResult, which runs addCallPer on a grant
 * and deniedCallPer otherwise.
 */
package com.zalnemex.stu.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Written by hand in the shape PermissionsDispatcher generates from RepairFinishDetailActivity's
 * {@code @NeedsPermission(CALL_PHONE)} and {@code @OnPermissionDenied(CALL_PHONE)}.
 */
final class RepairFinishDetailActivityPermissionsDispatcher {
  /**
   * Request code 0 is matched in the switch, so other permission requests in that activity need
   * different codes.
   */
  private static final int REQUEST_ADDCALLPER = 0;

  private static final String[] PERMISSION_ADDCALLPER = new String[] {Manifest.permission.CALL_PHONE};

  private RepairFinishDetailActivityPermissionsDispatcher() {
  }

  static void addCallPerWithCheck(RepairFinishDetailActivity target) {
    if (ContextCompat.checkSelfPermission(target, PERMISSION_ADDCALLPER[0]) == PackageManager.PERMISSION_GRANTED) {
      target.addCallPer();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ADDCALLPER, REQUEST_ADDCALLPER);
    }
  }

  static void onRequestPermissionsResult(RepairFinishDetailActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ADDCALLPER:
        // An empty grantResults array, as an interrupted request gives, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          target.addCallPer();
        } else {
          target.deniedCallPer();
        }
        break;
      default:
        break;
    }
  }
}
