package com.example.mempal.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The mempool REST API (paths relative to the server's base URL). */
interface MempoolApi {
    @GET("api/blocks/tip/hash")
    suspend fun getLatestBlockHash(): Response<String>

    @GET("api/blocks/tip/height")
    suspend fun getBlockHeight(): Response<Int>

    @GET("api/mempool")
    suspend fun getMempoolInfo(): Response<MempoolInfo>

    /** Fee estimates with decimals. */
    @GET("api/v1/fees/precise")
    suspend fun getRecommendedFees(): Response<FeeRates>

    /** Fee estimates rounded up to whole sat/vB. */
    @GET("api/v1/fees/recommended")
    suspend fun getRecommendedFeesSimple(): Response<FeeRates>

    @GET("api/v1/difficulty-adjustment")
    suspend fun getDifficultyAdjustment(): Response<DifficultyAdjustment>

    @GET("api/v1/mining/hashrate/3d")
    suspend fun getHashrateInfo(): Response<HashrateInfo>

    @GET("api/tx/{txid}/status")
    suspend fun getTransactionStatus(@Path("txid") txid: String): Response<TransactionStatus>

    /** The block at [height] first, then up to 14 blocks below it. */
    @GET("api/v1/blocks/{height}")
    suspend fun getBlocks(@Path("height") height: Int): Response<List<BlockInfo>>
}
