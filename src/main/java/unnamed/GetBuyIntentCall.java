/*
 * Callable that performs one Binder transaction on the billing service proxy and returns the
 * Bundle read from the reply. It packs the API version, package name, item type, payload, a null
 * string and the extras bundle into a parcel, then sends it with code 8.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class GetBuyIntentCall implements Callable {
    public final Bundle extras;
    public final BillingClientImpl billingService;
    public final String skuType;
    public final String developerPayload;
    public final int apiVersion;
    public GetBuyIntentCall(BillingClientImpl billingService, int apiVersion, String skuType, String developerPayload, BuyParams params, Bundle extras) {
        this.billingService = billingService;
        this.apiVersion = apiVersion;
        this.skuType = skuType;
        this.developerPayload = developerPayload;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingService service = this.billingService.service;
        String packageName = this.billingService.context.getPackageName();
        String skuType = this.skuType;
        String developerPayload = this.developerPayload;

        BillingServiceProxy proxy = (BillingServiceProxy) service;
        Parcel parcel = proxy.obtainData();
        parcel.writeInt(this.apiVersion);
        parcel.writeString(packageName);
        parcel.writeString(skuType);
        parcel.writeString(developerPayload);
        // Parcel values are positional, so reordering or dropping any write, including this null
        // string, shifts every later value.
        parcel.writeString(null);
        int loaded = ParcelHelper.loaded;
        // The 1 written ahead of the bundle marks it as present, following the Parcel typed-object
        // convention.
        parcel.writeInt(1);
        this.extras.writeToParcel(parcel, 0);
        Parcel reply = proxy.transact(8, parcel);
        Bundle bundle = (Bundle) ParcelHelper.readTyped(reply, Bundle.CREATOR);
        // The reply is recycled only after the bundle has been read from it.
        reply.recycle();
        return bundle;
    }
}
