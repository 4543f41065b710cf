/*
 * Stand-in for the app's backend service, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's endpoints from the catalogs and blacklist in
 * backend/catalogs.json and from its own in-memory state (users, their reports, help comments),
 * and serves the files in backend/files/.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLConnection
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Routes every request through handle. A GET of the properties path returns the catalogs, and a
 * GET under /files/ serves a resource whose name matches FILE_NAME. A POST to an API path runs the
 * matching function from posts on the UTF-8 body, anything else gets 404, and an exception in a
 * handler becomes a 500. Handlers run on a four-thread pool and share the users, the token map,
 * the help comments and the folio counter under lock. start must come before url is read; it binds
 * port 0, so the system picks a free port, and a stopped server can be started again. Each reply
 * is JSON carrying its own result code and message, and failures still go out with HTTP status
 * 200.
 */
class BackendServer {

    private val gson = Gson()
    private val catalogs: JsonObject = loadJson("backend/catalogs.json")
    private val ageIds = ids("ageCatalog")
    private val stateIds = ids("stateCatalog")
    private val incidenceIds = ids("incidencesCatalog")

    /** Guards users, userIdsByToken, helpComments and lastFolio; handlers run on pool threads. */
    private val lock = Any()
    private val users = HashMap<String, User>()
    private val userIdsByToken = HashMap<String, String>()
    private val helpComments = ArrayList<HelpComment>()
    private var lastFolio = 0

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    private val posts: Map<String, (String) -> Any> = mapOf(
        "latest" to ::latest,
        "userRegistry" to ::userRegistry,
        "editProfile" to ::editProfile,
        "helpService" to ::helpService,
        "ReporterNumber" to ::reportNumber,
        "deleteReporterNumber" to ::deleteReportNumber
    )

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/; valid once started. */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "BackendServer not started" }.address.port}/"

    @Synchronized
    fun start(): BackendServer {
        check(server == null) { "BackendServer already started" }
        val threads = Executors.newFixedThreadPool(4)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            executor = threads
            start()
        }
        pool = threads
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val post = posts[path.removePrefix(API)].takeIf { path.startsWith(API) }
            when {
                exchange.requestMethod == "GET" && path == API + "properties" -> sendJson(exchange, properties())
                exchange.requestMethod == "GET" && path.startsWith(FILES) -> sendFile(exchange, path.removePrefix(FILES))
                exchange.requestMethod == "POST" && post != null ->
                    sendJson(exchange, post(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
                else -> send(exchange, 404, "text/plain; charset=utf-8", "No encontrado".toByteArray())
            }
        } catch (e: Exception) {
            runCatching { send(exchange, 500, "text/plain; charset=utf-8", "Error interno".toByteArray()) }
        } finally {
            exchange.close()
        }
    }

    //<editor-fold desc="Endpoints">
    private fun properties() = JsonObject().apply {
        add("result", gson.toJsonTree(ok("Catálogos obtenidos")))
        listOf("ageCatalog", "stateCatalog", "incidencesCatalog", "questionsCatalog")
            .forEach { add(it, catalogs.get(it)) }
    }

    private fun latest(body: String): Any {
        val request = parse<GenericRequest>(body) ?: return invalidBody()
        if (request.userId.isNullOrBlank()) return fail(400, "Falta el identificador de usuario")
        val blackList = catalogs.getAsJsonObject("blackList")
        return BlackListReply(ok("Lista obtenida"), blackList.get("dbVersion").asInt,
            blackList.getAsJsonArray("blockedNumberList").map { it.asString })
    }

    /**
     * Finds the user by userId when that is given and known, else by token ("1" means the app had
     * none, so it identifies nobody), else by email, else creates one; then keeps the profile
     * fields given.
     */
    private fun userRegistry(body: String): Any {
        val request = parse<RegistryRequest>(body) ?: return invalidBody()
        profileError(request)?.let { return it }
        val token = request.token?.takeIf { it.isNotBlank() && it != NO_TOKEN }
        return synchronized(lock) {
            val user = request.userId?.let { users[it] }
                ?: token?.let { userIdsByToken[it] }?.let { users[it] }
                ?: request.email?.takeIf { it.isNotBlank() }?.let { email -> users.values.find { it.email == email } }
                ?: User(UUID.randomUUID().toString()).also { users[it.id] = it }
            token?.let { userIdsByToken[it] = user.id }
            user.update(request)
            registryReply(user, "Registro exitoso")
        }
    }

    private fun editProfile(body: String): Any {
        val request = parse<RegistryRequest>(body) ?: return invalidBody()
        if (request.userId.isNullOrBlank()) return fail(400, "Falta el identificador de usuario")
        profileError(request)?.let { return it }
        return synchronized(lock) {
            val user = users[request.userId] ?: return fail(404, "Usuario no registrado")
            user.update(request)
            registryReply(user, "Perfil actualizado")
        }
    }

    /** Type 1 is an incidence (needs an idIncidence from the catalog), type 2 a suggestion. */
    private fun helpService(body: String): Any {
        val request = parse<HelpRequest>(body) ?: return invalidBody()
        val type = request.type
        return when {
            request.userId.isNullOrBlank() -> fail(400, "Falta el identificador de usuario")
            type != TYPE_INCIDENCE && type != TYPE_SUGGESTION -> fail(400, "Tipo de comentario no válido")
            type == TYPE_INCIDENCE && request.idIncidence !in incidenceIds -> fail(400, "Incidencia no válida")
            request.comments.isNullOrBlank() -> fail(400, "Faltan los comentarios")
            else -> synchronized(lock) {
                helpComments.add(HelpComment(request.userId, type!!,
                    request.idIncidence.takeIf { type == TYPE_INCIDENCE }, request.email, request.comments))
                Reply(ok("Comentarios recibidos"))
            }
        }
    }

    /** Reporting a number the user already reported answers with the stored report again. */
    private fun reportNumber(body: String) = withReport(body) { user, msisdn, label ->
        val report = user.reports.getOrPut(key(msisdn)) {
            Report(msisdn, label.orEmpty(), "%06d".format(++lastFolio), LocalDate.now(ZONE).format(DATE_FORMAT))
        }
        ReportReply(ok("Número reportado"),
            BlockedNumber(report.date, report.folio, report.label, report.msisdn, STATUS_REPORTED))
    }

    private fun deleteReportNumber(body: String) = withReport(body) { user, msisdn, _ ->
        user.reports.remove(key(msisdn))?.let { RemoveReply(ok("Reporte eliminado"), msisdn) }
            ?: fail(404, "El número no está reportado")
    }

    /** Checks a report request and runs action, holding lock, on its user, number and label. */
    private fun withReport(body: String, action: (User, String, String?) -> Any): Any {
        val request = parse<ReportRequest>(body) ?: return invalidBody()
        val userId = request.userId
        val msisdn = request.reportedMsisdn
        return when {
            userId.isNullOrBlank() -> fail(400, "Falta el identificador de usuario")
            msisdn.isNullOrBlank() -> fail(400, "Falta el número reportado")
            msisdn.count { it.isDigit() } < 10 -> fail(400, "El número debe tener 10 dígitos")
            else -> synchronized(lock) {
                users[userId]?.let { action(it, msisdn, request.label) } ?: fail(404, "Usuario no registrado")
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Helpers">
    private fun profileError(request: RegistryRequest): Reply? = when {
        request.stateId != null && request.stateId !in stateIds -> fail(400, "Estado no válido")
        request.ageId != null && request.ageId !in ageIds -> fail(400, "Rango de edad no válido")
        request.gender != null && request.gender !in GENDERS -> fail(400, "Género no válido")
        else -> null
    }

    /** Must be called holding lock; lists the user's reports as the app's registry reply. */
    private fun registryReply(user: User, message: String) = RegistryReply(ok(message), user.id,
        user.reports.values.map { RegistryReport(it.date, it.folio, it.msisdn) })

    private fun ids(catalog: String) = catalogs.getAsJsonArray(catalog).map { it.asJsonObject.get("id").asInt }.toSet()

    private inline fun <reified T> parse(body: String): T? =
        try { gson.fromJson(body, T::class.java) } catch (e: JsonParseException) { null }

    private fun ok(message: String) = Result(200, message)
    private fun fail(code: Int, message: String) = Reply(Result(code, message))
    private fun invalidBody() = fail(400, "Solicitud no válida")

    private fun loadJson(name: String): JsonObject =
        (javaClass.classLoader.getResourceAsStream(name) ?: error("$name is not on the class path"))
            .reader(Charsets.UTF_8).use { gson.fromJson(it, JsonObject::class.java) }

    private fun sendJson(exchange: HttpExchange, reply: Any) =
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray(Charsets.UTF_8))

    private fun sendFile(exchange: HttpExchange, name: String) {
        val stream = name.takeIf { FILE_NAME.matches(it) }
            ?.let { javaClass.classLoader.getResourceAsStream("backend/files/$it") }
            ?: return send(exchange, 404, "text/plain; charset=utf-8", "No encontrado".toByteArray())
        send(exchange, 200, URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream",
            stream.use { it.readBytes() })
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
    //</editor-fold>

    //<editor-fold desc="Models">
    private class User(val id: String) {
        var email: String? = null
        var stateId: Int? = null
        var ageId: Int? = null
        var gender: Int? = null

        /** By the last 10 digits of the number, so "+52 (55) 1234 5678" and "5512345678" match. */
        val reports = LinkedHashMap<String, Report>()

        fun update(request: RegistryRequest) {
            email = request.email ?: email
            stateId = request.stateId ?: stateId
            ageId = request.ageId ?: ageId
            gender = request.gender ?: gender
        }
    }

    private class Report(val msisdn: String, val label: String, val folio: String, val date: String)
    private class HelpComment(val userId: String, val type: Int, val idIncidence: Int?, val email: String?, val comments: String)

    private class GenericRequest(val userId: String?)
    private class RegistryRequest(val email: String?, val stateId: Int?, val ageId: Int?, val gender: Int?,
                                  val token: String?, val userId: String?)
    private class HelpRequest(val userId: String?, val type: Int?, val idIncidence: Int?, val email: String?,
                              val comments: String?)
    /** For both adding and removing a report; removal sends no label. */
    private class ReportRequest(val userId: String?, val reportedMsisdn: String?, val label: String?)

    private class Result(val resultCode: Int, val resultMessage: String)
    private class Reply(val result: Result)
    private class BlackListReply(val result: Result, val dbVersion: Int, val blockedNumberList: List<String>)
    private class RegistryReply(val result: Result, val userId: String, val reportedNumbers: List<RegistryReport>)
    private class RegistryReport(val reportDate: String, val folio: String, val msisdn: String)
    private class ReportReply(val result: Result, val blockedNumber: BlockedNumber)
    private class BlockedNumber(val date: String, val folio: String, val label: String, val phoneNumber: String,
                                val status: String)
    private class RemoveReply(val result: Result, val reportedMsisdn: String)
    //</editor-fold>

    companion object {
        private const val API = "/services/1.0/extortion/"
        private const val FILES = "/files/"
        private const val NO_TOKEN = "1"
        private const val TYPE_INCIDENCE = 1
        private const val TYPE_SUGGESTION = 2
        private const val STATUS_REPORTED = "REPORTADO"
        private val GENDERS = setOf(1, 2)
        private val FILE_NAME = Regex("[A-Za-z0-9_-][A-Za-z0-9._-]*")
        private val ZONE: ZoneId = ZoneId.of("America/Mexico_City")
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        private fun key(msisdn: String) = msisdn.filter { it.isDigit() }.takeLast(10)
    }
}
