package unnamed;

public final class DataStoreAccessor extends sC1 {
   /**
    * Describes the dataStore property by name and JVM signature for owner.
    */
   public DataStoreAccessor(Class owner) {
      super(WI.d, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
   }
}
