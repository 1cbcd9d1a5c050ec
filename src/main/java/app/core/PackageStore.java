package app.core;

public interface PackageStore {}
