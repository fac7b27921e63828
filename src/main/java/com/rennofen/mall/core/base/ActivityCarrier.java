package com.rennofen.mall.core.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;

/**
 * A deferred page start: the target activity class name and its extras, carried through the
 * login pages in the intent extra "INTERCEPTOR_INVOKER" and started once login succeeds.
 */
public class ActivityCarrier implements Parcelable {

    private final String target;
    private final Bundle data;

    public ActivityCarrier(String target, Bundle data) {
        this.target = target;
        this.data = data;
    }

    protected ActivityCarrier(Parcel in) {
        target = in.readString();
        data = in.readBundle(getClass().getClassLoader());
    }

    public String getTarget() {
        return target;
    }

    public Bundle getData() {
        return data;
    }

    /**
     * Starts the carried page; a target that is not an activity of this app is only logged.
     */
    public void invoke(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, target);
        if (data != null) {
            intent.putExtras(data);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityCarrier: no activity " + target);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeBundle(data);
    }

    public static final Creator<ActivityCarrier> CREATOR = new Creator<ActivityCarrier>() {
        @Override
        public ActivityCarrier createFromParcel(Parcel in) {
            return new ActivityCarrier(in);
        }

        @Override
        public ActivityCarrier[] newArray(int size) {
            return new ActivityCarrier[size];
        }
    };

    @Override
    public String toString() {
        return "ActivityCarrier{target='" + target + "'}";
    }
}
