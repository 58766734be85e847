/*
 * Holds no members and defines no behaviour.
 */
package com.galvaren.swift;

public final class RxInject {

}
