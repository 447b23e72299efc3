# Checks of the API stand-in's answers saved by selfcheck.sh: known calendar facts, formats, and
# that each JSON answer has exactly the keys and JSON types of the app's Kotlin response models.
import json
import os
import re
import sys

OUT, MODELS = sys.argv[1], sys.argv[2]
passed, failed = 0, 0


def check(name, condition, detail=""):
    global passed, failed
    if condition:
        passed += 1
    else:
        failed += 1
        print("FAIL", name, detail)


def load(name):
    with open(os.path.join(OUT, name + ".json"), encoding="utf-8") as f:
        text = f.read()
    return json.loads(text) if text.startswith("{") else text


def status(name):
    with open(os.path.join(OUT, name + ".status")) as f:
        return int(f.read())


def headers(name):
    with open(os.path.join(OUT, name + ".headers")) as f:
        return f.read().lower()


# ---- the app's models: data class -> [(json key, type, has default)] ----
FIELD = re.compile(r'@(?:Json|JsonName|k_2)\(\s*name\s*=\s*"([^"]+)"\s*\)\s*val\s+\w+\s*:\s*'
                   r'([\w.]+(?:<[\w.]+>)?\??)\s*(=)?')


def model(path, cls):
    with open(os.path.join(MODELS, path), encoding="utf-8") as f:
        source = f.read()
    start = source.index("data class " + cls)
    depth, i = 0, source.index("(", start)
    for j in range(i, len(source)):
        depth += {"(": 1, ")": -1}.get(source[j], 0)
        if depth == 0:
            break
    params = source[i:j]
    imports = dict((m.group(2), m.group(1).replace(".", "/") + ".kt")
                   for m in re.finditer(r"import co\.melvidor\.time\.data\.models\.remote\.((?:\w+\.)*(\w+))", source))
    return [(key, typ, bool(default)) for key, typ, default in FIELD.findall(params)], os.path.dirname(path), imports


def conforms(value, typ, where, package, imports):
    if typ.endswith("?"):
        if value is None:
            return
        typ = typ[:-1]
    check(where + " not null", value is not None)
    if value is None:
        return
    if typ == "Int":
        check(where + " is int", isinstance(value, int) and not isinstance(value, bool), repr(value))
    elif typ == "Double":
        check(where + " is number", isinstance(value, (int, float)) and not isinstance(value, bool), repr(value))
    elif typ == "String":
        check(where + " is string", isinstance(value, str), repr(value))
    elif typ == "Boolean":
        check(where + " is boolean", isinstance(value, bool), repr(value))
    elif typ == "Any":
        pass
    elif typ.startswith("List<"):
        check(where + " is list", isinstance(value, list), repr(value)[:80])
        for k, item in enumerate(value if isinstance(value, list) else []):
            conforms(item, typ[5:-1], "%s[%d]" % (where, k), package, imports)
    else:
        path = imports.get(typ, os.path.join(package, typ + ".kt"))
        matches(value, path, typ, where)


def matches(value, path, cls, where):
    fields, package, imports = model(path, cls)
    check(where + " is object", isinstance(value, dict), repr(value)[:80])
    if not isinstance(value, dict):
        return
    keys = {key for key, _, _ in fields}
    check(where + " has no unknown keys", set(value) <= keys, sorted(set(value) - keys))
    for key, typ, has_default in fields:
        if key not in value:
            check(where + "." + key + " present", has_default)
        else:
            conforms(value[key], typ, where + "." + key, package, imports)


for name, path, cls in [("now", "time/Time.kt", "Time"),
                        ("calendar_default", "calender/Calender.kt", "Calender"),
                        ("calendar_esfand_1403", "calender/Calender.kt", "Calender"),
                        ("convert_gregorian", "convert/Convertor.kt", "Convertor"),
                        ("provinces", "locations/Provinces.kt", "Provinces"),
                        ("religious", "religious/Religious.kt", "Religious"),
                        ("quote", "quote/Quote.kt", "Quote"),
                        ("version", "version/Version.kt", "Version"),
                        ("books", "boxes/Boxes.kt", "Boxes"),
                        ("about", "boxes/Boxes.kt", "Boxes")]:
    check(name + " status 200", status(name) == 200, status(name))
    check(name + " headers", "cache-control: no-store" in headers(name)
          and "content-type: application/json; charset=utf-8" in headers(name))
    matches(load(name), path, cls, name)

# ---- values ----
now = load("now")["data"]
check("now jalali", (now["jalali"]["year"], now["jalali"]["month"], now["jalali"]["day"]) == (1403, 1, 1))
check("now gregorian", (now["gregorian"]["year"], now["gregorian"]["month"], now["gregorian"]["day"]) == (2024, 3, 20))
check("now hijri", (now["hijri"]["year"], now["hijri"]["month"], now["hijri"]["day"]) == (1445, 9, 10))
check("now time", (now["time"]["hour"], now["time"]["minute"], now["time"]["second"]) == (11, 30, 0))
check("now names", (now["jalali"]["month_title"], now["jalali"]["day_name"]) == ("فروردین", "چهارشنبه"))
check("now sign", now["astrological_sign"] == "حمل")

cal = load("calendar_default")["data"]
days = cal["day_list"]
check("calendar month 0 = current", (cal["year"], cal["month"]) == (1403, 1))
check("calendar whole weeks", len(days) % 7 == 0 and len(days) == 35, len(days))
check("calendar leading days", [d["enabled"] for d in days[:5]] == [False] * 4 + [True])
check("calendar 31 enabled", sum(d["enabled"] for d in days) == 31)
check("calendar today", [i for i, d in enumerate(days) if d["is_today"]] == [4])
check("calendar nowruz holiday", days[4]["is_holiday"] and days[4]["index_in_base1"] == 1
      and days[4]["index_in_base2"] == 20 and days[4]["index_in_base3"] == 10)
check("calendar fridays", all(d["is_weekend"] == (d["column_index"] == 6) for d in days))
check("calendar rows", [d["row_index"] for d in days] == [i // 7 for i in range(len(days))])
details = cal["calendar_detail_list"]
check("calendar headers", [m["month_title"] + " " + str(m["year"]) for m in details[0]["month_list"]] == ["فروردین 1403"]
      and [m["month_index"] for m in details[1]["month_list"]] == [3, 4]
      and [m["month_index"] for m in details[2]["month_list"]] == [9, 10])
titles = [e["title"] for e in cal["event_list"]]
check("calendar events", "جشن نوروز، آغاز سال نو" in titles and "عید سعید فطر" in titles, titles)
check("calendar event days", all(1 <= e["jalali_day"] <= 31 for e in cal["event_list"]))
check("esfand 1402 has 29 days", sum(d["enabled"] for d in load("calendar_esfand_1402")["data"]["day_list"]) == 29)
check("esfand 1403 has 30 days", sum(d["enabled"] for d in load("calendar_esfand_1403")["data"]["day_list"]) == 30)
check("calendar month 13 is 400", status("calendar_bad_month") == 400)

dates = load("convert_gregorian")["data"]["date_list"]
check("2024-03-20 = 1403/1/1", [(d["year"], d["month"], d["day"]) for d in dates] == [(1403, 1, 1), (2024, 3, 20), (1445, 9, 10)])
check("convert types", [d["date_type"] for d in dates] == ["jalali", "gregorian", "hijri"])
check("1403 leap", dates[0]["is_leap_year"] and dates[0]["astrological_sign"] == "حمل")
check("hijri back", [(d["year"], d["month"], d["day"]) for d in load("convert_hijri")["data"]["date_list"]][1] == (2024, 3, 20))
check("1403/12/30 valid", status("convert_esfand_1403") == 200
      and load("convert_esfand_1403")["data"]["date_list"][1]["day"] == 20)
for name in ["convert_esfand_1402", "convert_mehr_31", "convert_feb_30", "convert_month_13", "convert_no_body"]:
    check(name + " is 400", status(name) == 400, status(name))
    check(name + " error body", load(name)["error"]["error_code"] == 400)
hijri30 = [status("convert_hijri_30_%d" % m) for m in range(1, 13)]
check("hijri day 30 only in 30-day months", set(hijri30) == {200, 400}, hijri30)

rel = load("religious")["data"]
clock = re.compile(r"^\d\d:\d\d$")
times = [rel[k] for k in ("azan_morning", "sunrise", "azan_noon", "sunset", "azan_night", "mid_night")]
check("religious HH:mm", all(clock.match(t) for t in times), times)
check("religious order", times[:5] == sorted(times[:5]), times)
check("religious tehran", (rel["city_id"], rel["province_id"], rel["year"], rel["month"], rel["day"]) == (95, 8, 1403, 1, 1))
check("religious unknown 404", status("religious_unknown") == 404)

prov = load("provinces")["data"]
check("provinces >= 8", len(prov) >= 8)
check("province 7 holds city 95", any(c["id"] == 95 for c in prov[7]["cities"]))

check("quote text", load("quote")["data"]["text"] != "")
ver, override = load("version")["data"], load("version_override")["data"]
check("version default", (ver["latest_version"], ver["minimum_accepted_version"]) == (402, 402))
check("version override", (override["latest_version"], override["minimum_accepted_version"]) == (405, 403))
check("books", len(load("books")["data"]) > 0 and len(load("about")["data"]) > 0)
check("unknown 404", status("unknown") == 404)
check("suggestion form", status("suggestion") == 200 and "<form" in load("suggestion")
      and "text/html" in headers("suggestion"))
check("suggestion thanks", "&lt;b&gt;Test" in load("suggestion_post"))

print("selfcheck: %d passed, %d failed" % (passed, failed))
sys.exit(1 if failed else 0)
