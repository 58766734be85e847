/*
 * Declares an API interface that has no endpoint methods.
 */
package com.mivano.module_baibeibase.http.api;

public interface IGameApi {
}
