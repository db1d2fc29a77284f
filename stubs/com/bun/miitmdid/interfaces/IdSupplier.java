// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces.IdSupplier). Only the members the project calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
