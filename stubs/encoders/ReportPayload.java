package encoders;

/**
 * Stand-in for a Firebase/datatransport report (absent here): what a JSON report writer encodes.
 */
public interface ReportPayload {
}
