// Stand-in for the company's API server, used by the tests and the start command: a refused request.
package com.jaltato.stubserver;

/** Thrown by a handler; the server answers with this status and {"error": message, "message": message}. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
