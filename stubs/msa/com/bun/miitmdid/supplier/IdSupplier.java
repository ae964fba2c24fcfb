// Stand-in for the MSA OAID SDK's com.bun.miitmdid.supplier.IdSupplier (the SDK is not served by
// any registry).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
