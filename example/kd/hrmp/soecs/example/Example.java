/*
 * Walks once through each form as a user would. It matches an inner person, then saves and closes
 * a person. It opens the person list both ways and sets a config status. It trims a track's entry
 * grid after a confirm. Last, it clicks delete on an over-full selection. FormView runs each
 * form's plug-in and prints what it shows.
 */
package kd.hrmp.soecs.example;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.base.BaseShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.form.FormView;
import kd.bos.form.control.EntryGrid;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Plays the host and a user: opens each form through the stand-in platform and does each job once.
 */
public class Example {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// Same name and phone as are set on the person form below, so the form finds this record
		// as an inner person.
		DynamicObject innerPerson = new DynamicObject(new DataEntityType("hrpi_person", "name,phone"));
		innerPerson.set("name", "张三");
		innerPerson.set("phone", "13800000000");
		QueryServiceHelper.save(innerPerson);

		FormView person = FormView.open(new BaseShowParameter("soecs_appremperson"));
		person.setValue("name", "张三");
		person.setValue("telephone", "13800000000");
		person.setValue("birthyear", new Date(0));
		System.out.println("age " + person.getValue("age"));
		person.invokeOperation("save");
		person.setValue("number", "P001");
		person.close();

		ListShowParameter lookUp = new ListShowParameter("soecs_appremperson_list");
		lookUp.setLookUp(true);
		FormView.open(lookUp);
		FormView.open(new ListShowParameter("soecs_appremperson_list"));

		FormView.open(new BaseShowParameter("soecs_systemconfig")).setValue("sihcstatus", "1");

		BaseShowParameter trackParameter = new BaseShowParameter("soecs_cadrerestrack");
		trackParameter.setCustomParam("erfileid", 1001L);
		FormView track = FormView.open(trackParameter);
		track.invokeOperation("modify_edit");
		((List<Object>) track.getValue("recproentity")).addAll(List.of("履历一", "履历二"));
		track.<EntryGrid>getControl("recproentity").selectRows(1);
		// The operation is held back by a confirm box. The Yes answer next removes the selected
		// second row, leaving only 履历一.
		track.invokeOperation("deleteentry");
		track.messageBoxClosed("deleteentry", "Yes");
		System.out.println("recproentity " + track.getValue("recproentity"));
		track.invokeOperation("save_view");

		ListView list = (ListView) FormView.open(new ListShowParameter("soecs_cadrerestrack_list"));
		// One more than the 200-row limit, so the delete click is cancelled with a tip.
		list.getSelectedRows().addAll(Collections.nCopies(201, 1L));
		list.itemClick("delete");
	}
}
