/*
 * Keeps three SQLite tables behind one helper per application context. Recently viewed product
 * data is keyed by product, store and currency. Recent searches are keyed by user and query, with
 * a timestamp for ordering. The offline cache is keyed by request hash. getETag records the hash
 * it reads in the companion, and takeLookedUpHash hands that hash out once.
 */
package com.lorvilia.mobikul.helpers

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local database: recent searches by user key, recently viewed product tiles by store and
 * currency, and the offline cache (ETag and JSON of a response) by request hash.
 */
class DataBaseHandler(context: Context) : SQLiteOpenHelper(context, "mobikul.db", null, 1) {

    val tableRecentlyViewed = "recentlyViewedProducts"
    val productTableName = tableRecentlyViewed
    val productIdColumn = "productId"
    val storeIdColumn = "storeId"
    val currencyCodeColumn = "currencyCode"
    val productDataColumn = "productData"

    override fun onCreate(db: SQLiteDatabase) {
        // Each product, store and currency triple holds one row, so a product viewed in two
        // currencies is stored twice.
        db.execSQL("CREATE TABLE $tableRecentlyViewed ($productIdColumn TEXT, $storeIdColumn TEXT, $currencyCodeColumn TEXT, $productDataColumn TEXT, PRIMARY KEY ($productIdColumn, $storeIdColumn, $currencyCodeColumn))")
        db.execSQL("CREATE TABLE recentSearches (userKey TEXT, query TEXT, searchedAt INTEGER, PRIMARY KEY (userKey, query))")
        db.execSQL("CREATE TABLE offlineData (hash TEXT PRIMARY KEY, eTag TEXT, data TEXT)")
    }

    /**
     * Any version change drops every table, so recent views, searches and cached responses are
     * lost and the tables start empty.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (table in listOf(tableRecentlyViewed, "recentSearches", "offlineData")) db.execSQL("DROP TABLE IF EXISTS $table")
        onCreate(db)
    }

    fun getRecentSearches(userKey: String): ArrayList<String> {
        val searches = ArrayList<String>()
        // Newest first, because searchedAt holds the milliseconds of the last save.
        readableDatabase.rawQuery("SELECT query FROM recentSearches WHERE userKey = ? ORDER BY searchedAt DESC", arrayOf(userKey)).use {
            while (it.moveToNext()) searches.add(it.getString(0))
        }
        return searches
    }

    fun saveRecentSearch(userKey: String, query: String) {
        // INSERT OR REPLACE on the user key and query keeps one row per query; searching it again
        // moves it to the top of getRecentSearches.
        writableDatabase.execSQL("INSERT OR REPLACE INTO recentSearches (userKey, query, searchedAt) VALUES (?, ?, ?)",
            arrayOf(userKey, query, System.currentTimeMillis()))
    }

    fun deleteRecentSearch(query: String?) {
        // Matches on the query alone, so the query is removed for every user key.
        writableDatabase.delete("recentSearches", "query = ?", arrayOf(query))
    }

    fun clearRecentSearches() {
        writableDatabase.delete("recentSearches", null, null)
    }

    fun clearSearchHistory() = clearRecentSearches()

    fun updateProductData(storeId: String, currencyCode: String, productId: String, data: String) {
        val values = ContentValues()
        values.put(productDataColumn, data)
        // Only an existing row changes: if no row matches the triple, update returns 0 and no
        // insert follows.
        writableDatabase.update(productTableName, values, "$productIdColumn = ? AND $storeIdColumn = ? AND $currencyCodeColumn = ?",
            arrayOf(productId, storeId, currencyCode))
    }

    /** The ETag stored for a request; the hash is kept for the subscriber made next, which caches the answer under it. */
    fun getETag(hash: String): String {
        lookedUpHash = hash
        return readOffline(hash, "eTag")
    }

    fun getETagFromDatabase(hash: String): String = getETag(hash)

    fun getData(hash: String): String = readOffline(hash, "data")

    fun addOrUpdateIntoOfflineTable(hash: String, eTag: String, data: String) {
        writableDatabase.execSQL("INSERT OR REPLACE INTO offlineData (hash, eTag, data) VALUES (?, ?, ?)", arrayOf(hash, eTag, data))
    }

    private fun readOffline(hash: String, column: String): String {
        readableDatabase.rawQuery("SELECT $column FROM offlineData WHERE hash = ?", arrayOf(hash)).use {
            // With no row for the hash the result is an empty string, which the isNotBlank check
            // in the shipment sheet treats as nothing cached.
            return if (it.moveToFirst()) it.getString(0) else ""
        }
    }

    companion object {
        private var instance: DataBaseHandler? = null
        private var instanceContext: Context? = null

        /**
         * Volatile, so a hash written by getETag on one thread is seen by takeLookedUpHash on
         * another.
         */
        @Volatile
        private var lookedUpHash: String? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DataBaseHandler {
            // Compared by identity: the same application context reuses the helper, and a
            // different one replaces it.
            if (instanceContext !== context.applicationContext) {
                instanceContext = context.applicationContext
                instance = DataBaseHandler(context.applicationContext)
            }
            return instance!!
        }

        /** The hash of the latest ETag lookup, handed to one subscriber only. */
        fun takeLookedUpHash(): String? {
            val hash = lookedUpHash
            // Cleared on read: after getETag("a") the first call returns "a" and a second returns
            // null.
            lookedUpHash = null
            return hash
        }
    }
}
