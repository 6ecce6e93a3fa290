package com.landatro;

import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.ReadingPlan;
import com.landatro.objects.ReadingPlanCalendar;
import com.landatro.objects.ReadingPlanCollection;
import com.landatro.objects.ReadingPlanDay;
import com.landatro.objects.ReadingPlanSubscription;
import com.landatro.util.JsonHelper;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * Interfaces with the LandaTro API to obtain Reading Plans in various
 * configurations.
 * 
 */
public class ReadingPlanApi extends ApiBase {

	/**
	 * Gets the user's reading plans without authentication. Calls
	 * items(ApiConnection, String, String, Integer, int) with a
	 * <code>null</code> email and password.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param userId
	 *            The id of the user whose reading plans should be fetched. This
	 *            is the numerical user id as can be obtained from
	 *            <code>UserApi</code>.
	 * @param page
	 *            The page number to obtain.
	 * @return The page of reading plans.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see items(ApiConnection, String, String, Integer, int)
	 */
	public static ReadingPlanCollection items(ApiConnection conn,
			Integer userId, final int page) throws LandaTroApiException {
		// Passing null credentials makes the request unauthenticated.
		return items(conn, null, null, userId, page);
	}

	/**
	 * Gets the user's reading plans. If the API answers with code 404, an
	 * empty collection from the API factory is returned.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate for the request.
	 * @param password
	 *            The password to use for authenticating the given user.
	 * @param userId
	 *            The id of the user whose reading plans should be fetched. This
	 *            is the numerical user id as can be obtained from
	 *            <code>UserApi</code>.
	 * @param page
	 *            The page number to obtain.
	 * @return The page of reading plans.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see items(ApiConnection, Integer, int)
	 */
	public static ReadingPlanCollection items(ApiConnection conn,
			final String email, final String password, final Integer userId,
			final int page) throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		// The anonymous Hashtable subclass fills itself in an instance initializer; only non-null
		// arguments become parameters, because Hashtable rejects null values.
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				if (userId != null)
					put("user_id", userId.toString());
				// The page is always sent, since it is a primitive and cannot be absent.
				put("page", String.valueOf(page));

			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/items.json")
				.append(ApiBase.buildQueryString(map)).toString();

		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url,
					email, password);
			// assertSuccess checks the transport-level result; the API's own status code inside
			// the body is checked separately below.
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			// The body wraps every reply in a "response" object whose "code" field decides
			// success, independently of the HTTP status.
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				return ReadingPlanCollection.unloadJSON(obj);
			} else if (code == 404) {
				return ApiBase.getApiFactory().newReadingPlanCollection();
			}
			// Any code that is neither success nor 404 becomes an exception built from the
			// response object and is thrown after the try block.
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		// Every path that reaches here has set innerEx, since each success path returns early.
		throw innerEx;
	}

	/**
	 * Gets a collection of reading plans in the library. Calls
	 * library(ApiConnection, String, String, int) with the given category and
	 * lang of null.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param category
	 *            optional category filter to filter results by.
	 * @param page
	 *            The page number to obtain.
	 * @return The page of reading plans.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see library(ApiConnection, String, String, int)
	 */
	public static ReadingPlanCollection library(ApiConnection conn,
			final String category, final int page)
			throws LandaTroApiException {
		// A null language tag leaves the results unfiltered by language.
		return library(conn, category, null, page);
	}

	/**
	 * Gets a collection of reading plans in the library. If <code>null</code>
	 * is given for the category and lang, it will not be used for filtering.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param category
	 *            optional category filter to filter results by.
	 * @param lang
	 *            Language tag to filter results by.
	 * @param page
	 *            The page number to obtain.
	 * @return The page of reading plans.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 */
	public static ReadingPlanCollection library(ApiConnection conn,
			final String category, final String lang, final int page)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		// Null category and lang are left out of the query so they do not filter the results.
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				if (category != null)
					put("category", category);
				if (lang != null)
					put("language_tag", lang);
				put("page", String.valueOf(page));
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/library.json")
				.append(ApiBase.buildQueryString(map)).toString();

		try {
			// The library is requested without credentials.
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				return ReadingPlanCollection.unloadJSON(obj);
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Get the details for the given plan.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate for the request.
	 * @param password
	 *            The password to use for authenticating the given user.
	 * @param userId
	 *            The id of the user. This is the numerical user id as can be
	 *            obtained from UserApi.
	 * @param id
	 *            The plan id. If null, slug must not be null.
	 * @param slug
	 *            The unique identifier for a reading plan.
	 * @return The requested reading plan.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 */
	public static ReadingPlan view(final ApiConnection conn,
			final String email, final String password, final Integer userId,
			final Integer id, final String slug) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// The id and slug are each sent only when given; at least one should be present to
				// identify the plan.
				if (id != null)
					put("id", id.toString());
				if (userId != null)
					put("user_id", userId.toString());
				if (slug != null)
					put("slug", slug);
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/view.json")
				.append(ApiBase.buildQueryString(map)).toString();

		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url,
					email, password);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				return ReadingPlan.unloadJSON(obj);
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Subscribes the given user to the given plan.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate.
	 * @param password
	 *            The password to authenticate the user.
	 * @param readingPlanId
	 *            The id of the plan to subscribe the user to.
	 * @return The ReadingPlanSubscription returned from the API.
	 * @throws LandaTroApiException
	 * @see ReadingPlanSubscription
	 */
	public static ReadingPlanSubscription subscribe(final ApiConnection conn,
			final String email, final String password,
			final Integer readingPlanId) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// A null plan id leaves the map empty, so the request body is built from an empty
				// query string.
				if (readingPlanId != null)
					put("id", readingPlanId.toString());
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/subscribe_user.json").toString();

		try {
			// buildQueryString output starts with a separator character, so substring(1) drops it
			// and leaves a bare form body such as "id=42". UTF-8 is named explicitly so the bytes
			// do not depend on the platform default encoding.
			@SuppressWarnings("all")
			final byte[] b = ApiBase.buildQueryString(map).substring(1)
					.getBytes("UTF-8");
			final ApiConnection.ApiResponse response = conn.makePostRequest(
					url, b, email, password);
			response.assertSuccess();

			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				return ReadingPlanSubscription.unloadJSON(obj);
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Unsubscribes a user from the given plan.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate.
	 * @param password
	 *            The password to authenticate the user.
	 * @param readingPlanId
	 *            The id of the plan to unsubscribe.
	 * @return If the request was executed successfully.
	 * @throws LandaTroApiException
	 */
	public static boolean unsubscribe(final ApiConnection conn,
			final String email, final String password, final Integer readingPlanId)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				if (readingPlanId != null)
					put("id", readingPlanId.toString());
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/unsubscribe_user.json").toString();

		try {
			// The leading separator from buildQueryString is dropped so the POST body reads
			// "id=42" rather than starting with the query prefix.
			@SuppressWarnings("all")
			final byte[] b = ApiBase.buildQueryString(map).substring(1)
					.getBytes("UTF-8");
			final ApiConnection.ApiResponse response = conn.makePostRequest(
					url, b, email, password);
			response.assertSuccess();

			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				return true;
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Gets the day-specific reading plan details for the given plan. If a day
	 * is given, it is set as the current day of the returned object.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate for the request.
	 * @param password
	 *            The password to use for authenticating the given user.
	 * @param userId
	 *            The id of the user whose plan should be queried for
	 *            ReadingPlanDay information.
	 * @param readingPlanId
	 *            Queries for the day-specific reading plan details that match
	 *            this ID.
	 * @param day
	 *            The day to get reading plan information for.
	 * @return The parsed day object.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see com.landatro.objects.ReadingPlanDay
	 */
	public static ReadingPlanDay references(final ApiConnection conn,
			final String email, final String password, final Integer userId,
			final Integer readingPlanId, final Integer day)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// Values here are stored as Integer objects rather than strings, so
				// buildQueryString receives non-String values for id, user_id and day.
				if (readingPlanId != null)
					put("id", readingPlanId);
				if (userId != null)
					put("user_id", userId);
				if (day != null)
					put("day", day);
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/references.json")
				.append(ApiBase.buildQueryString(map)).toString();
		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url,
					email, password);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				final ReadingPlanDay output = ReadingPlanDay.unloadJSON(obj);
				// Only a requested day overrides the current day parsed from the response; with a
				// null day the parsed value is kept.
				if (day != null) {
					output.setCurrent(day);
				}
				return output;
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Updates a user's reading plan completions of references for the given
	 * readingPlanId and day.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param email
	 *            The email address of the user for whom to update completion
	 *            status.
	 * @param password
	 *            The password to authenticate the given user.
	 * @param readingPlanId
	 *            The plan ID of the plan which has completion updates.
	 * @param day
	 *            The day for which to update completion
	 * @param completedReferences
	 *            The references that have been completed for the given day.
	 * @return If the request was executed successfully.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 */
	public static boolean updateCompletions(final ApiConnection conn,
			final String email, final String password,
			final Integer readingPlanId, final Integer day,
			final Vector completedReferences) throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				if (readingPlanId != null)
					put("id", readingPlanId.toString());
				if (day != null)
					put("day", day.toString());
				// The completed references are joined into one plus-separated value before being
				// sent.
				if (completedReferences != null)
					put("references",
							ApiBase.makePlusSeparatedString(completedReferences));
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/update_completion.json").toString();

		try {
			// The body is built the same way as a query string, minus its leading separator; for
			// id 7, day 3 and references A and B the body holds id, day and references joined by
			// the plus-separated form of the vector.
			@SuppressWarnings("all")
			final byte[] b = ApiBase.buildQueryString(map).substring(1)
					.getBytes("UTF-8");
			final ApiConnection.ApiResponse response = conn.makePostRequest(
					url, b, email, password);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				return true;
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Gets the calendar information for the given user and plan.
	 * 
	 * @param conn
	 *            The connection object to make the request on.
	 * @param email
	 *            The email address of the user whose plan should be queried for
	 *            calendar information.
	 * @param password
	 *            The password to use for authenticating the given user
	 * @param userId
	 *            The id of the user whose plan should be queried for calendar
	 *            information.
	 * @param planId
	 *            The plan ID whose calendar should be fetched.
	 * @return The parsed ReadingPlanCalendar, with its plan id set.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see com.landatro.objects.ReadingPlanCalendar
	 */
	public static ReadingPlanCalendar calendar(final ApiConnection conn,
			final String email, final String password, final Integer userId,
			final Integer planId) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// The plan id is stored as an Integer while user_id is stored as a string; both
				// end up in the same query string.
				if (planId != null)
					put("id", planId);
				if (userId != null)
					put("user_id", userId.toString());
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/calendar.json")
				.append(ApiBase.buildQueryString(map)).toString();

		try {
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url,
					email, password);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONArray obj = apiRespObj.getJSONArray("data");
				final ReadingPlanCalendar calendar = ReadingPlanCalendar.unloadJSON(obj);
				// The calendar data is a JSON array with no plan id of its own, so the requested
				// id is attached afterwards; it may be null if no planId was given.
				calendar.setPlanId(planId);
				return calendar;
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Resets the subscription for the given reading plan id. The total days
	 * of the returned subscription are taken from the response.
	 * 
	 * @param conn
	 *            The ApiConnection to make the request on.
	 * @param email
	 *            The email address of the user to authenticate for the request.
	 * @param password
	 *            The password to use for authenticating the given user.
	 * @param planId
	 *            The plan id whose subscription must be reset.
	 * @return The reset subscription object.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 * @see com.landatro.objects.ReadingPlanSubscription
	 */
	public static ReadingPlanSubscription resetSubscription(
			final ApiConnection conn, final String email,
			final String password, final Integer planId)
			throws LandaTroApiException {
		LandaTroApiException innerEx = null;

		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// Unlike the other methods, the id is put without a null check and without
				// toString, so the Integer itself is passed to buildQueryString; Hashtable rejects
				// null values, so a null planId throws here before any request is made, and that
				// error is wrapped by nothing because it happens outside the try block.
				put("id", planId);
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/reset_subscription.json").toString();
		try {
			// The leading separator is dropped so the body is plain form data for the POST.
			@SuppressWarnings("all")
			final byte[] b = ApiBase.buildQueryString(map).substring(1)
					.getBytes("UTF-8");
			final ApiConnection.ApiResponse response = conn.makePostRequest(
					url, b, email, password);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");

				final ReadingPlanSubscription result = ReadingPlanSubscription
						.unloadJSON(obj);
				// The subscription parsed from data does not carry total days itself, so it is
				// read from the same data object and set explicitly; without this line the
				// returned object would lack the plan length.
				result.setTotalDays(JsonHelper.getInt(obj, "total_days"));
				return result;
			}

			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

	/**
	 * Search the Reading Plans library with optional filter parameters. If the
	 * API answers with code 404, an empty collection from the API factory is
	 * returned.
	 * 
	 * @param conn
	 *            The connection to make the request on.
	 * @param query
	 *            The string to search by.
	 * @param category
	 *            Defines the given category to filter results by.
	 * @param totalDays
	 *            Defines the range of plan lengths to filter results by.
	 * @param languageTag
	 *            Language tag to filter results by.
	 * @param sort
	 *            Defines how results are sorted.
	 * @param page
	 *            The page number to obtain.
	 * @return The page of reading plans.
	 * @throws LandaTroApiException
	 *             An exception was thrown during the request.
	 */
	public static ReadingPlanCollection search(final ApiConnection conn,
			final String query, final String category, final String totalDays,
			final String languageTag, final String sort, final int page) throws LandaTroApiException {
		LandaTroApiException innerEx = null;
		@SuppressWarnings("serial")
		final Hashtable map = new Hashtable() {
			{
				// Each filter is sent only when given; page is always sent.
				if (query != null)
					put("query", query.toString());
				if (category != null)
					put("category", category.toString());
				if (totalDays != null)
					put("total_days", totalDays.toString());
				if (languageTag != null)
					put("language_tag", languageTag.toString());
				if (sort != null)
					put("sort", sort.toString());
				put("page", String.valueOf(page));
			}
		};
		String url = new StringBuffer().append(URL_BASE)
				.append("/reading_plans/search.json")
				.append(ApiBase.buildQueryString(map)).toString();
		try {
			// Search is requested without credentials.
			final ApiConnection.ApiResponse response = conn.makeGetRequest(url);
			response.assertSuccess();
			final JSONObject apiRespObj = new JSONObject(response.toString())
					.getJSONObject("response");
			final int code = apiRespObj.getInt("code");
			if (isSuccess(code)) {
				final JSONObject obj = apiRespObj.getJSONObject("data");
				return ReadingPlanCollection.unloadJSON(obj);
			} else if (code == 404) {
				return ApiBase.getApiFactory()
						.newReadingPlanCollection();
			}
			innerEx = buildReadException(apiRespObj);
		} catch (final LandaTroApiException ex) {
			innerEx = ex;
		} catch (final Throwable ex) {
			innerEx = new LandaTroApiException(ex);
		}
		throw innerEx;
	}

}
