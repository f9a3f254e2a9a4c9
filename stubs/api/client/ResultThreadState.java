package api.client;

/**
 * Stand-in for Google Play services' per-thread pending-result state (Play services is absent
 * here): what ResultHandler reads from BasePendingResult while a callback fails.
 */
public final class ResultThreadState {
}
