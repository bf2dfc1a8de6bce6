package com.selvoza;

/**
 * Empty placeholder class; the mod's functionality is client-side only.
 */
public class SelvoZaStub {
}
