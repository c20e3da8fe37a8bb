/*
 * Checks ValidationUtils' phone, email, username and password rules with example inputs that pass
 * and fail.
 */
package classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationUtilsTest
{
	@Test
	public void phoneIsElevenDigitMobileNumber()
	{
		assertTrue(ValidationUtils.isPhone("13812345678"));
		// A country prefix, spaces and dashes are accepted, and normalizePhone strips them down to
		// the 11 digits.
		assertTrue(ValidationUtils.isPhone("+86 138-1234-5678"));
		assertEquals("13812345678", ValidationUtils.normalizePhone("+86 138-1234-5678"));
		assertFalse(ValidationUtils.isPhone("1381234567"));
		// The digit count alone is not enough: an 11-digit number starting with 2 fails.
		assertFalse(ValidationUtils.isPhone("23812345678"));
		assertFalse(ValidationUtils.isPhone("a@b.com"));
	}

	@Test
	public void emailNeedsNameAtDomainWithDot()
	{
		assertTrue(ValidationUtils.isEmail("jane.doe+x@mail.example.com"));
		assertFalse(ValidationUtils.isEmail("jane@example"));
		assertFalse(ValidationUtils.isEmail("jane example.com"));
		assertTrue(ValidationUtils.isValidUsername("13812345678"));
		assertFalse(ValidationUtils.isValidUsername("jane"));
	}

	@Test
	public void passwordNeedsEightCharsLettersDigitsAndNotTheAccount()
	{
		assertTrue(ValidationUtils.isPasswordValid("jane@example.com", "abc12345"));
		assertFalse(ValidationUtils.isPasswordValid("jane@example.com", "abc1234"));
		assertFalse(ValidationUtils.isPasswordValid("jane@example.com", "12345678"));
		assertFalse(ValidationUtils.isPasswordValid("jane@example.com", "abcdefgh"));
		// A password that contains the account fails even though it has letters, digits and
		// length.
		assertFalse(ValidationUtils.isPasswordValid("13812345678", "x13812345678"));
		// With an empty first argument the password passes; with \\d{6} as the first argument it
		// fails.
		assertTrue(ValidationUtils.isValidPassword("", "abc12345"));
		assertFalse(ValidationUtils.isValidPassword("\\d{6}", "abc12345"));
	}
}
