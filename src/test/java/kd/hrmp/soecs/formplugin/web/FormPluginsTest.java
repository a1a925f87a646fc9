/*
 * Tests the soecs form plug-ins by driving FormView as a user would: opening forms, setting
 * values, invoking operations and answering message boxes. Each test then checks values, form
 * status and the texts the view has shown. saveInnerPersons stores three hrpi_person records once,
 * before any test, for the inner-person checks. Saved records and edit locks are held in static
 * state and outlast each test. That is why list checks compare sets of types and each track test
 * opens its own erfileid.
 */
package kd.hrmp.soecs.formplugin.web;

import static kd.bos.bill.OperationStatus.EDIT;
import static kd.bos.bill.OperationStatus.VIEW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.base.BaseShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.form.FormView;
import kd.bos.form.control.EntryGrid;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.QueryServiceHelper;

import org.junit.BeforeClass;
import org.junit.Test;

public class FormPluginsTest {

	@BeforeClass
	public static void saveInnerPersons() {
		// The second and third records lack a phone or a name. A lookup made with one value null
		// would match them, so noInnerPersonCheckWithoutBothValuesOrForAnotherPair fails if the
		// form queries without both values.
		for (String[] nameAndPhone : new String[][] {{"李四", "13700000000"}, {"赵六", null}, {null, "13400000000"}}) {
			DynamicObject person = new DynamicObject(new DataEntityType("hrpi_person", "name,phone"));
			person.set("name", nameAndPhone[0]);
			person.set("phone", nameAndPhone[1]);
			QueryServiceHelper.save(person);
		}
	}

	private static FormView open(String formId) throws Exception {
		return FormView.open(new BaseShowParameter(formId));
	}

	/**
	 * Passes erFileId as the erfileid custom parameter. For a value whose track was already saved,
	 * the form is expected to open that track by its pk. For null, it is expected to create new
	 * data.
	 */
	private static FormView openTrack(Long erFileId) throws Exception {
		BaseShowParameter parameter = new BaseShowParameter("soecs_cadrerestrack");
		parameter.setCustomParam("erfileid", erFileId);
		return FormView.open(parameter);
	}

	/**
	 * Collects the type of each row the list bound. A set is used so that persons saved by earlier
	 * tests add no duplicates.
	 */
	private static Set<Object> listedTypes(ListShowParameter parameter) throws Exception {
		return ((ListView) FormView.open(parameter)).getRows().stream().map(row -> row.get("type")).collect(Collectors.toSet());
	}

	/**
	 * name is a localized field, so its value is an OrmLocaleValue and the text is read from it.
	 */
	private static String name(FormView person) {
		return ((OrmLocaleValue) person.getValue("name")).getLocaleValue();
	}

	private static String lastShown(FormView view) {
		return view.getShown().get(view.getShown().size() - 1);
	}

	private static Object status(FormView view) {
		return view.getFormShowParameter().getStatus();
	}

	/**
	 * Saves one person with the default type 1 and one with type 2. The normal list must show only
	 * type 1 and get the caption. The look-up list must show both types and no caption.
	 */
	@Test
	public void listShowsTypeOneWithCaptionOutsideLookUpAndAllTypesInLookUp() throws Exception {
		open("soecs_appremperson").invokeOperation("save");
		FormView other = open("soecs_appremperson");
		other.setValue("type", "2");
		other.invokeOperation("save");
		ListShowParameter list = new ListShowParameter("soecs_appremperson_list");
		ListShowParameter lookUp = new ListShowParameter("soecs_appremperson_list");
		lookUp.setLookUp(true);
		assertEquals(Set.of("1"), listedTypes(list));
		assertEquals(Set.of("1", "2"), listedTypes(lookUp));
		assertEquals("外部人员管理", list.getCaption());
		assertNull(lookUp.getCaption());
	}

	@Test
	public void newPersonHasCaptionAndTypeOne() throws Exception {
		FormView person = open("soecs_appremperson");
		assertEquals("外部人员管理", person.getFormShowParameter().getCaption());
		assertEquals("1", person.getValue("type"));
	}

	/**
	 * Telephone is set first, so name is the field edited last and the one cleared after the tip.
	 * An OK on confirm, or a Cancel on another box, keeps 王五. Only Cancel on confirm clears name
	 * again.
	 */
	@Test
	public void innerPersonIsTippedAndEditedFieldClearedAgainOnlyOnConfirmCancel() throws Exception {
		FormView person = open("soecs_appremperson");
		person.setValue("telephone", "13700000000");
		person.setValue("name", "李四");
		assertEquals("tip 【李四】为组织内人员,请确认姓名、手机号。", lastShown(person));
		assertNull(name(person));
		assertEquals("13700000000", person.getValue("telephone"));
		person.setValue("name", "王五");
		person.messageBoxClosed("confirm", "OK");
		person.messageBoxClosed("other", "Cancel");
		assertEquals("王五", name(person));
		person.messageBoxClosed("confirm", "Cancel");
		assertNull(name(person));
	}

	@Test
	public void noInnerPersonCheckWithoutBothValuesOrForAnotherPair() throws Exception {
		// 13400000000 alone would match the record without a name. 赵六, set while telephone is
		// null, would match the one without a phone. Neither step may tip. 赵六 with 13600000000
		// matches no record, so that phone is kept.
		FormView person = open("soecs_appremperson");
		person.setValue("telephone", "13400000000");
		person.setValue("telephone", null);
		person.setValue("name", "赵六");
		person.setValue("telephone", "13600000000");
		assertEquals("13600000000", person.getValue("telephone"));
		assertTrue(person.getShown().stream().noneMatch(shown -> shown.startsWith("tip")));
	}

	@Test
	public void birthDateSetsAgeAndClearingItClearsAge() throws Exception {
		FormView person = open("soecs_appremperson");
		// 962409600000 ms is 1 July 2000 UTC, which falls in 2000 in every time zone. The expected
		// age is therefore the current year minus 2000.
		person.setValue("birthyear", new Date(962409600000L));
		assertEquals(LocalDate.now().getYear() - 2000, person.getValue("age"));
		person.setValue("birthyear", null);
		assertNull(person.getValue("age"));
	}

	@Test
	public void changeToNumberAloneIsNotUnsavedOnClose() throws Exception {
		FormView person = open("soecs_appremperson");
		person.setValue("number", "P001");
		assertFalse(person.close());
		person.setValue("telephone", "13500000000");
		assertTrue(person.close());
	}

	@Test
	public void ifEndStatusIsEnabledAndSetOnlyWhenSihcStatusIsOne() throws Exception {
		FormView config = open("soecs_systemconfig");
		assertEquals("enable ifendstatus false", lastShown(config));
		config.setValue("sihcstatus", "1");
		assertEquals("enable ifendstatus true", lastShown(config));
		assertEquals("1", config.getValue("ifendstatus"));
		config.invokeOperation("save");
		BaseShowParameter stored = new BaseShowParameter("soecs_systemconfig");
		// Opening by the saved id loads the stored config with sihcstatus 1, which must enable
		// ifendstatus on open.
		stored.setPkId(config.getValue("id"));
		FormView reopened = FormView.open(stored);
		assertEquals("enable ifendstatus true", lastShown(reopened));
		for (String other : new String[] {"2", null}) {
			reopened.setValue("sihcstatus", other);
			assertEquals("enable ifendstatus false", lastShown(reopened));
			assertEquals("0", reopened.getValue("ifendstatus"));
		}
	}

	@Test
	public void trackIsSavedSilentlyOnceThenOpenedByPkInView() throws Exception {
		FormView first = openTrack(2001L);
		assertEquals(VIEW, status(first));
		assertFalse(first.getShown().contains("save_view succeeded"));
		first.invokeOperation("save_view");
		assertEquals("save_view succeeded", lastShown(first));
		FormView second = openTrack(2001L);
		// A second open for the same erfileid must carry the saved track's id as its pk. Opening
		// with null finds no track and gives new data without an id.
		assertEquals(first.getValue("id"), ((BaseShowParameter) second.getFormShowParameter()).getPkId());
		assertNull(openTrack(null).getValue("id"));
	}

	@Test
	public void deleteEntryAsksAndOnlyYesRemovesSelectedRows() throws Exception {
		FormView track = openTrack(2002L);
		@SuppressWarnings("unchecked")
		List<Object> rows = (List<Object>) track.getValue("recproentity");
		rows.addAll(List.of("一", "二", "三"));
		// Selects rows 0 and 2 of three. No leaves all three rows; Yes leaves only the middle row
		// 二.
		track.<EntryGrid>getControl("recproentity").selectRows(0, 2);
		assertNull(track.invokeOperation("deleteentry"));
		assertTrue(lastShown(track).contains("删除选中的2条记录后将无法恢复"));
		track.messageBoxClosed("deleteentry", "No");
		assertEquals(3, rows.size());
		track.messageBoxClosed("deleteentry", "Yes");
		assertEquals(List.of("二"), rows);
	}

	@Test
	public void modifyEditsAndSaveOrCancelReturnToViewAndUnlock() throws Exception {
		FormView track = openTrack(2003L);
		// Both views hold the same track, and the edit lock is kept per record id. While the first
		// view holds it, the second cannot switch to EDIT.
		FormView other = openTrack(2003L);
		track.invokeOperation("modify_edit");
		assertEquals(EDIT, status(track));
		assertFalse(other.invokeOperation("modify_edit").isSuccess());
		assertEquals(VIEW, status(other));
		track.invokeOperation("save_view");
		assertEquals(VIEW, status(track));
		assertTrue(other.invokeOperation("modify_edit").isSuccess());
		other.invokeOperation("cancel");
		assertEquals(VIEW, status(other));
		assertTrue(track.invokeOperation("modify_edit").isSuccess());
	}

	@Test
	public void limitedListOperationsRunOnAtMostTwoHundredRows() throws Exception {
		ListView list = (ListView) FormView.open(new ListShowParameter("soecs_cadrerestrack_list"));
		// 201 selections exceed the limit, so delete is cancelled with the tip, while copy is not
		// limited. After one selection is removed, the 200 left pass for unsubmit, so the limit
		// includes 200 itself.
		list.getSelectedRows().addAll(Collections.nCopies(201, 1L));
		assertNull(list.itemClick("delete"));
		assertEquals("tip 最多可选择200条数据执行。", lastShown(list));
		assertTrue(list.itemClick("copy").isSuccess());
		list.getSelectedRows().remove(0);
		assertTrue(list.itemClick("unsubmit").isSuccess());
	}
}
